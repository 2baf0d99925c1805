/*
 * Supplies the typed ways to get the binding for layout item_purpose_group_ingredient_header:
 * inflation through DataBindingUtil, with or without a parent, or binding a view that already
 * exists. The result is cast or typed to ItemPurposeGroupIngredientHeaderBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPurposeGroupIngredientHeaderBinding that its users see: the views and variables of layout item_purpose_group_ingredient_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPurposeGroupIngredientHeaderBindingBase extends ViewDataBinding {

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to allocate, and the
     * subclass passes 0.
     */
    protected ItemPurposeGroupIngredientHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPurposeGroupIngredientHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_purpose_group_ingredient_header, root, attachToRoot);
    }

    public static ItemPurposeGroupIngredientHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back unattached and without parent
        // layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_purpose_group_ingredient_header, null, false);
    }

    public static ItemPurposeGroupIngredientHeaderBinding bind(View view) {
        // The cast assumes the view came from this layout.
        return (ItemPurposeGroupIngredientHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_purpose_group_ingredient_header);
    }
}
