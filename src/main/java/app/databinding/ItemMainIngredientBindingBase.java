package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMainIngredientBinding that its users see: the views and variables of layout item_main_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMainIngredientBindingBase extends ViewDataBinding {

    protected ItemMainIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMainIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient, root, attachToRoot);
    }

    public static ItemMainIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient, null, false);
    }

    public static ItemMainIngredientBinding bind(View view) {
        return (ItemMainIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_main_ingredient);
    }
}
