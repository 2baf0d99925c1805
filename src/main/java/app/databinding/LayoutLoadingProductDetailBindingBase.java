/*
 * Static helpers that inflate layout layout_loading_product_detail or find the binding of a view
 * already inflated from it, returning LayoutLoadingProductDetailBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutLoadingProductDetailBinding that its users see: the views and variables of layout layout_loading_product_detail, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutLoadingProductDetailBindingBase extends ViewDataBinding {

    protected LayoutLoadingProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutLoadingProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root; if it is false, root is used
        // only for layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_loading_product_detail, root, attachToRoot);
    }

    public static LayoutLoadingProductDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the view comes back detached and without layout params from its root
        // element.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_loading_product_detail, null, false);
    }

    public static LayoutLoadingProductDetailBinding bind(View view) {
        // No binding component is passed, and a binding of another class fails the cast.
        return (LayoutLoadingProductDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_loading_product_detail);
    }
}
