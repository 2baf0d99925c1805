package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSubProductSelectBinding that its users see: the views and variables of layout item_sub_product_select, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSubProductSelectBindingBase extends ViewDataBinding {

    protected ItemSubProductSelectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSubProductSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sub_product_select, root, attachToRoot);
    }

    public static ItemSubProductSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sub_product_select, null, false);
    }

    public static ItemSubProductSelectBinding bind(View view) {
        return (ItemSubProductSelectBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sub_product_select);
    }
}
