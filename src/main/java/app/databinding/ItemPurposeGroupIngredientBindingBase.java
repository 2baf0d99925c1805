/*
 * Gives typed entry points to layout item_purpose_group_ingredient. Both inflate overloads go
 * through DataBindingUtil with that layout id, and bind wraps an already inflated view. Each
 * returns the concrete ItemPurposeGroupIngredientBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPurposeGroupIngredientBinding that its users see: the views and variables of layout item_purpose_group_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPurposeGroupIngredientBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and the subclass
     * passes 0.
     */
    protected ItemPurposeGroupIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPurposeGroupIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_purpose_group_ingredient, root, attachToRoot);
    }

    public static ItemPurposeGroupIngredientBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view, so the caller must add it
        // to a parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_purpose_group_ingredient, null, false);
    }

    public static ItemPurposeGroupIngredientBinding bind(View view) {
        // Passes null as the binding component. The cast relies on the view having been inflated
        // from this layout.
        return (ItemPurposeGroupIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.item_purpose_group_ingredient);
    }
}
