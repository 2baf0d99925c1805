/*
 * Holds the static entry points for ItemSampleGoodsReviewWriteProductBinding. Two inflate the
 * layout with DataBindingUtil, with a given parent and attach choice or standalone, and one binds
 * a view that is already inflated. The shared LayoutIds entry makes the library produce the
 * subclass that the return types and cast expect.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsReviewWriteProductBinding that its users see: the views and variables of layout item_sample_goods_review_write_product, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsReviewWriteProductBindingBase extends ViewDataBinding {

    /**
     * localFieldCount gives the observed-field count, and the subclass passes 0.
     */
    protected ItemSampleGoodsReviewWriteProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsReviewWriteProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review_write_product, root, attachToRoot);
    }

    /**
     * A null parent and false attach leave the root's layout params unresolved and the view
     * detached.
     */
    public static ItemSampleGoodsReviewWriteProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review_write_product, null, false);
    }

    /**
     * The cast presumes the view was inflated from this exact layout.
     */
    public static ItemSampleGoodsReviewWriteProductBinding bind(View view) {
        return (ItemSampleGoodsReviewWriteProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_review_write_product);
    }
}
