/*
 * Provides the static entry points for ItemSampleGoodsListLoadingBinding. It can inflate the
 * layout through DataBindingUtil, under a parent or standalone, or bind an already inflated view.
 * All three use one LayoutIds entry, so the returned binding is the subclass the generic return
 * type and cast name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsListLoadingBinding that its users see: the views and variables of layout item_sample_goods_list_loading, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsListLoadingBindingBase extends ViewDataBinding {

    /**
     * localFieldCount counts observed fields, and the subclass passes 0.
     */
    protected ItemSampleGoodsListLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_loading, root, attachToRoot);
    }

    /**
     * A null parent with attach off leaves the root's layout params unresolved against any
     * container.
     */
    public static ItemSampleGoodsListLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_loading, null, false);
    }

    /**
     * The cast holds only for a view inflated from this layout.
     */
    public static ItemSampleGoodsListLoadingBinding bind(View view) {
        return (ItemSampleGoodsListLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_list_loading);
    }
}
