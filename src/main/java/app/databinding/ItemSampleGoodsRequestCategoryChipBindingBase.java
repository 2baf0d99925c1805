/*
 * Exposes static factories for ItemSampleGoodsRequestCategoryChipBinding. Two inflate the layout
 * through DataBindingUtil, either attached to or independent of a parent, and one binds a view
 * inflated earlier. Because each passes the same LayoutIds entry, the library builds the matching
 * subclass that the return types and cast rely on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsRequestCategoryChipBinding that its users see: the views and variables of layout item_sample_goods_request_category_chip, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsRequestCategoryChipBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the count of observed fields, and the subclass supplies 0.
     */
    protected ItemSampleGoodsRequestCategoryChipBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsRequestCategoryChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_request_category_chip, root, attachToRoot);
    }

    /**
     * Passing null and false means no parent resolves the root's layout params and nothing is
     * attached.
     */
    public static ItemSampleGoodsRequestCategoryChipBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_request_category_chip, null, false);
    }

    /**
     * The cast is valid only when the view was inflated from this same layout.
     */
    public static ItemSampleGoodsRequestCategoryChipBinding bind(View view) {
        return (ItemSampleGoodsRequestCategoryChipBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_request_category_chip);
    }
}
