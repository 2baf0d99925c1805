package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMatchedIngredientCountBinding that its users see: the views and variables of layout item_matched_ingredient_count, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMatchedIngredientCountBindingBase extends ViewDataBinding {

    protected ItemMatchedIngredientCountBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMatchedIngredientCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient_count, root, attachToRoot);
    }

    public static ItemMatchedIngredientCountBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient_count, null, false);
    }

    public static ItemMatchedIngredientCountBinding bind(View view) {
        return (ItemMatchedIngredientCountBinding) ViewDataBinding.bind(null, view, LayoutIds.item_matched_ingredient_count);
    }
}
