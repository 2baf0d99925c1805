/*
 * Ways to get an ItemMaterialIngredientBinding: inflate layout item_material_ingredient with or
 * without a parent, or bind a view already inflated from it. The constructor forwards to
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
 * The part of ItemMaterialIngredientBinding that its users see: the views and variables of layout item_material_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class ItemMaterialIngredientBindingBase extends ViewDataBinding {

    protected ItemMaterialIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemMaterialIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_ingredient, root, attachToRoot);
    }

    public static ItemMaterialIngredientBinding inflate(LayoutInflater inflater) {
        // With no parent the view is returned unattached and without parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_material_ingredient, null, false);
    }

    public static ItemMaterialIngredientBinding bind(View view) {
        // No binding component is passed, and the cast assumes this class is the binding for this
        // layout id.
        return (ItemMaterialIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_material_ingredient);
    }
}
