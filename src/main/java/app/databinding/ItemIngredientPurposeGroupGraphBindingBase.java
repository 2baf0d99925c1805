/*
 * Static entry points that inflate or adopt the item_ingredient_purpose_group_graph layout through
 * the data-binding library and hand it back typed as the concrete binding. The protected
 * constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemIngredientPurposeGroupGraphBinding that its users see: the views and variables of layout item_ingredient_purpose_group_graph, and the
 * ways to inflate or bind it.
 */
public abstract class ItemIngredientPurposeGroupGraphBindingBase extends ViewDataBinding {

    protected ItemIngredientPurposeGroupGraphBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemIngredientPurposeGroupGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns a generic binding that is taken here as the concrete
        // type. When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ingredient_purpose_group_graph, root, attachToRoot);
    }

    public static ItemIngredientPurposeGroupGraphBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params are applied and the view is not attached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ingredient_purpose_group_graph, null, false);
    }

    public static ItemIngredientPurposeGroupGraphBinding bind(View view) {
        // Passes a null binding component, and the cast expects the binding made for this layout
        // id.
        return (ItemIngredientPurposeGroupGraphBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ingredient_purpose_group_graph);
    }
}
