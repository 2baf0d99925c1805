/*
 * Static factories that inflate layout item_skin_type_ingredient, or take a view already inflated
 * from it, and return the ItemSkinTypeIngredientBinding that holds the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSkinTypeIngredientBinding that its users see: the views and variables of layout item_skin_type_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSkinTypeIngredientBindingBase extends ViewDataBinding {

    protected ItemSkinTypeIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSkinTypeIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_type_ingredient, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so layout params declared on the layout's root element are not
     * applied to the new view.
     */
    public static ItemSkinTypeIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_skin_type_ingredient, null, false);
    }

    /**
     * No binding component is passed; the view must be this layout's root for the cast to hold.
     */
    public static ItemSkinTypeIngredientBinding bind(View view) {
        return (ItemSkinTypeIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_skin_type_ingredient);
    }
}
