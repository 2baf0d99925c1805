package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentDebugProductDetailBinding that its users see: the views and variables of layout fragment_debug_product_detail, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentDebugProductDetailBindingBase extends ViewDataBinding {

    protected FragmentDebugProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentDebugProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_debug_product_detail, root, attachToRoot);
    }

    public static FragmentDebugProductDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_debug_product_detail, null, false);
    }

    public static FragmentDebugProductDetailBinding bind(View view) {
        return (FragmentDebugProductDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_debug_product_detail);
    }
}
