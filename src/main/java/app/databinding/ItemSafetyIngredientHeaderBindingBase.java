/*
 * Provides the typed static access to layout item_safety_ingredient_header: inflate into an
 * optional parent, or bind an existing view. Each returns ItemSafetyIngredientHeaderBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSafetyIngredientHeaderBinding that its users see: the views and variables of layout item_safety_ingredient_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSafetyIngredientHeaderBindingBase extends ViewDataBinding {

    /**
     * localFieldCount sizes the observable tracking, and 0 is passed here.
     */
    protected ItemSafetyIngredientHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSafetyIngredientHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_safety_ingredient_header, root, attachToRoot);
    }

    public static ItemSafetyIngredientHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_safety_ingredient_header, null, false);
    }

    public static ItemSafetyIngredientHeaderBinding bind(View view) {
        // The cast holds only for a view inflated from this layout.
        return (ItemSafetyIngredientHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_safety_ingredient_header);
    }
}
