/*
 * Exposes the typed ways to get the binding for layout item_sample_goods_group_list_loading,
 * inflating through DataBindingUtil or binding an inflated view. Both are typed to
 * ItemSampleGoodsGroupListLoadingBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsGroupListLoadingBinding that its users see: the views and variables of layout item_sample_goods_group_list_loading, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsGroupListLoadingBindingBase extends ViewDataBinding {

    /**
     * Passes on the count of observable fields, which the subclass sets to 0.
     */
    protected ItemSampleGoodsGroupListLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsGroupListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_group_list_loading, root, attachToRoot);
    }

    public static ItemSampleGoodsGroupListLoadingBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false return a view that the caller must attach itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_group_list_loading, null, false);
    }

    public static ItemSampleGoodsGroupListLoadingBinding bind(View view) {
        // Uses no binding component. The cast relies on the view having been inflated from this
        // layout.
        return (ItemSampleGoodsGroupListLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_group_list_loading);
    }
}
