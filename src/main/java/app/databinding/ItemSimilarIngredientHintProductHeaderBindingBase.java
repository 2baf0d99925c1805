package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientHintProductHeaderBinding that its users see: the views and variables of layout item_similar_ingredient_hint_product_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarIngredientHintProductHeaderBindingBase extends ViewDataBinding {

    protected ItemSimilarIngredientHintProductHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarIngredientHintProductHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product_header, root, attachToRoot);
    }

    public static ItemSimilarIngredientHintProductHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product_header, null, false);
    }

    public static ItemSimilarIngredientHintProductHeaderBinding bind(View view) {
        return (ItemSimilarIngredientHintProductHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_hint_product_header);
    }
}
