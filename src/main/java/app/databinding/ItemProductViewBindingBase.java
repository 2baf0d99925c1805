package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemProductViewBinding that its users see: the views and variables of layout item_product_view, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductViewBindingBase extends ViewDataBinding {

    protected ItemProductViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_view, root, attachToRoot);
    }

    public static ItemProductViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_view, null, false);
    }

    public static ItemProductViewBinding bind(View view) {
        return (ItemProductViewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_view);
    }
}
