/*
 * Supplies the typed static entry points for layout item_sample_goods_list_banner: inflate with or
 * without a parent, or bind an existing view. Each returns ItemSampleGoodsListBannerBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsListBannerBinding that its users see: the views and variables of layout item_sample_goods_list_banner, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsListBannerBindingBase extends ViewDataBinding {

    /**
     * localFieldCount comes from the subclass, which passes 0.
     */
    protected ItemSampleGoodsListBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsListBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_banner, root, attachToRoot);
    }

    public static ItemSampleGoodsListBannerBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_banner, null, false);
    }

    public static ItemSampleGoodsListBannerBinding bind(View view) {
        // The cast holds only for views from this layout.
        return (ItemSampleGoodsListBannerBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_list_banner);
    }
}
