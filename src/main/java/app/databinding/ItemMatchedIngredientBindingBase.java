package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMatchedIngredientBinding that its users see: the views and variables of layout item_matched_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMatchedIngredientBindingBase extends ViewDataBinding {

    protected ItemMatchedIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMatchedIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient, root, attachToRoot);
    }

    public static ItemMatchedIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_matched_ingredient, null, false);
    }

    public static ItemMatchedIngredientBinding bind(View view) {
        return (ItemMatchedIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_matched_ingredient);
    }
}
