/*
 * Creates or attaches an ItemProductDetailImageBinding by handing layout item_product_detail_image
 * to DataBindingUtil or ViewDataBinding. The two inflate forms differ in the parent they pass and
 * whether the root is attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemProductDetailImageBinding that its users see: the views and variables of layout item_product_detail_image, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductDetailImageBindingBase extends ViewDataBinding {

    protected ItemProductDetailImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductDetailImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_detail_image, root, attachToRoot);
    }

    public static ItemProductDetailImageBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching means the root's layout params are not taken from any
        // parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_detail_image, null, false);
    }

    public static ItemProductDetailImageBinding bind(View view) {
        // The view is expected to be this layout's root, since the result is cast to
        // ItemProductDetailImageBinding.
        return (ItemProductDetailImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_detail_image);
    }
}
