/*
 * Static factories that inflate layout item_skin_type_ingredient_header, or adopt a view already
 * inflated from it, each returning the concrete ItemSkinTypeIngredientHeaderBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSkinTypeIngredientHeaderBinding that its users see: the views and variables of layout item_skin_type_ingredient_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSkinTypeIngredientHeaderBindingBase extends ViewDataBinding {

    /**
     * Subclasses pass the binding component, the root view and the number of observed fields
     * straight to ViewDataBinding.
     */
    protected ItemSkinTypeIngredientHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSkinTypeIngredientHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; the view is added to it only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_type_ingredient_header, root, attachToRoot);
    }

    public static ItemSkinTypeIngredientHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_type_ingredient_header, null, false);
    }

    public static ItemSkinTypeIngredientHeaderBinding bind(View view) {
        return (ItemSkinTypeIngredientHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_skin_type_ingredient_header);
    }
}
