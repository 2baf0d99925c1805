package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemProductRecentlyBinding that its users see: the views and variables of layout item_product_recently, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductRecentlyBindingBase extends ViewDataBinding {

    protected ItemProductRecentlyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductRecentlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_recently, root, attachToRoot);
    }

    public static ItemProductRecentlyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_recently, null, false);
    }

    public static ItemProductRecentlyBinding bind(View view) {
        return (ItemProductRecentlyBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_recently);
    }
}
