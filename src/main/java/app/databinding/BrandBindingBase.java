package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of BrandBinding that its users see: the views and variables of layout item_brand, and the
 * ways to inflate or bind it.
 */
public abstract class BrandBindingBase extends ViewDataBinding {

    protected BrandBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BrandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_brand, root, attachToRoot);
    }

    public static BrandBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_brand, null, false);
    }

    public static BrandBinding bind(View view) {
        return (BrandBinding) ViewDataBinding.bind(null, view, LayoutIds.item_brand);
    }
}
