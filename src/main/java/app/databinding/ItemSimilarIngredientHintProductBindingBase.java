package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientHintProductBinding that its users see: the views and variables of layout item_similar_ingredient_hint_product, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarIngredientHintProductBindingBase extends ViewDataBinding {

    protected ItemSimilarIngredientHintProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarIngredientHintProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product, root, attachToRoot);
    }

    public static ItemSimilarIngredientHintProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_hint_product, null, false);
    }

    public static ItemSimilarIngredientHintProductBinding bind(View view) {
        return (ItemSimilarIngredientHintProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_hint_product);
    }
}
