package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsReviewBinding that its users see: the views and variables of layout item_sample_goods_review, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsReviewBindingBase extends ViewDataBinding {

    protected ItemSampleGoodsReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review, root, attachToRoot);
    }

    public static ItemSampleGoodsReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_review, null, false);
    }

    public static ItemSampleGoodsReviewBinding bind(View view) {
        return (ItemSampleGoodsReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_review);
    }
}
