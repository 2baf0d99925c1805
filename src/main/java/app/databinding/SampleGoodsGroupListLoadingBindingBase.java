/*
 * Provides the inflate and bind entry points for layout_sample_goods_group_list_loading, each
 * returning the SampleGoodsGroupListLoadingBinding that the data binding library creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SampleGoodsGroupListLoadingBinding that its users see: the views and variables of layout layout_sample_goods_group_list_loading, and the
 * ways to inflate or bind it.
 */
public abstract class SampleGoodsGroupListLoadingBindingBase extends ViewDataBinding {

    protected SampleGoodsGroupListLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SampleGoodsGroupListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_group_list_loading, root, attachToRoot);
    }

    public static SampleGoodsGroupListLoadingBinding inflate(LayoutInflater inflater) {
        // Works like the three-argument form with no parent and no attaching.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_group_list_loading, null, false);
    }

    public static SampleGoodsGroupListLoadingBinding bind(View view) {
        // The view must be this layout's root for the cast to succeed; no binding component is
        // passed.
        return (SampleGoodsGroupListLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sample_goods_group_list_loading);
    }
}
