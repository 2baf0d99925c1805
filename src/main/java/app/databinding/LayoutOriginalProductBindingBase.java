package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutOriginalProductBinding that its users see: the views and variables of layout layout_original_product, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutOriginalProductBindingBase extends ViewDataBinding {

    protected LayoutOriginalProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutOriginalProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_original_product, root, attachToRoot);
    }

    public static LayoutOriginalProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_original_product, null, false);
    }

    public static LayoutOriginalProductBinding bind(View view) {
        return (LayoutOriginalProductBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_original_product);
    }
}
