/*
 * Offers the static factories for ItemSampleGoodsReviewWriteHeaderBinding. Two inflate the layout
 * via DataBindingUtil, one with a caller-chosen parent and attach mode and one with neither, and
 * the third binds an existing view. All use the same LayoutIds entry, matching the subclass named
 * in the return types.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsReviewWriteHeaderBinding that its users see: the views and variables of layout item_sample_goods_review_write_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsReviewWriteHeaderBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected ItemSampleGoodsReviewWriteHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsReviewWriteHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review_write_header, root, attachToRoot);
    }

    /**
     * Without a parent, the root's layout params are not resolved against any container, and the
     * view stays detached.
     */
    public static ItemSampleGoodsReviewWriteHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review_write_header, null, false);
    }

    /**
     * The cast is correct only when the view was inflated from this layout.
     */
    public static ItemSampleGoodsReviewWriteHeaderBinding bind(View view) {
        return (ItemSampleGoodsReviewWriteHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_review_write_header);
    }
}
