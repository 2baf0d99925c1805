/*
 * Supplies the static ways to get a binding for layout_sample_goods_list_loading: inflating it
 * anew through DataBindingUtil, with or without a parent, or wrapping a view already inflated from
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SampleGoodsListLoadingBinding that its users see: the views and variables of layout layout_sample_goods_list_loading, and the
 * ways to inflate or bind it.
 */
public abstract class SampleGoodsListLoadingBindingBase extends ViewDataBinding {

    protected SampleGoodsListLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SampleGoodsListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If root is given and attachToRoot is false, the view still takes root's layout params
        // but is not added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_list_loading, root, attachToRoot);
    }

    public static SampleGoodsListLoadingBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller gets a detached root and places it itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_list_loading, null, false);
    }

    public static SampleGoodsListLoadingBinding bind(View view) {
        return (SampleGoodsListLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sample_goods_list_loading);
    }
}
