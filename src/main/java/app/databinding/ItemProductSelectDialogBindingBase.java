/*
 * Builds or attaches an ItemProductSelectDialogBinding by giving layout item_product_select_dialog
 * to DataBindingUtil or ViewDataBinding. The two inflate forms differ only in the parent they pass
 * and whether the root is attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemProductSelectDialogBinding that its users see: the views and variables of layout item_product_select_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductSelectDialogBindingBase extends ViewDataBinding {

    protected ItemProductSelectDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductSelectDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_select_dialog, root, attachToRoot);
    }

    public static ItemProductSelectDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout params from a parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_select_dialog, null, false);
    }

    public static ItemProductSelectDialogBinding bind(View view) {
        // The view should be this layout's root, because the result is cast to
        // ItemProductSelectDialogBinding.
        return (ItemProductSelectDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_select_dialog);
    }
}
