/*
 * Provides the static ways to obtain an ItemMainIngredientInfoSimpleBinding: by inflating layout
 * item_main_ingredient_info_simple with or without a parent, or by binding a view already inflated
 * from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemMainIngredientInfoSimpleBinding that its users see: the views and variables of layout item_main_ingredient_info_simple, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMainIngredientInfoSimpleBindingBase extends ViewDataBinding {

    protected ItemMainIngredientInfoSimpleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMainIngredientInfoSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient_info_simple, root, attachToRoot);
    }

    public static ItemMainIngredientInfoSimpleBinding inflate(LayoutInflater inflater) {
        // Inflates the layout with no parent, so the view is not attached anywhere.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_main_ingredient_info_simple, null, false);
    }

    public static ItemMainIngredientInfoSimpleBinding bind(View view) {
        // The cast assumes the binding registered for this layout id is this class, and no binding
        // component is passed.
        return (ItemMainIngredientInfoSimpleBinding) ViewDataBinding.bind(null, view, LayoutIds.item_main_ingredient_info_simple);
    }
}
