/*
 * Static helpers that inflate layout item_main_ingredient_info or wrap an existing view of it.
 * They return the result typed as ItemMainIngredientInfoBinding, and the constructor forwards to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMainIngredientInfoBinding that its users see: the views and variables of layout item_main_ingredient_info, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMainIngredientInfoBindingBase extends ViewDataBinding {

    protected ItemMainIngredientInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMainIngredientInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the new view joins root. Otherwise root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient_info, root, attachToRoot);
    }

    public static ItemMainIngredientInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient_info, null, false);
    }

    public static ItemMainIngredientInfoBinding bind(View view) {
        // Uses no binding component, and the cast expects the binding registered for this layout
        // id.
        return (ItemMainIngredientInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.item_main_ingredient_info);
    }
}
