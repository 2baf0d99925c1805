/*
 * Offers the entry points for layout_sample_goods_review_write_loading: two inflate overloads that
 * go through DataBindingUtil, and a bind that wraps an existing view, each typed as the concrete
 * binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SampleGoodsReviewWriteLoadingBinding that its users see: the views and variables of layout layout_sample_goods_review_write_loading, and the
 * ways to inflate or bind it.
 */
public abstract class SampleGoodsReviewWriteLoadingBindingBase extends ViewDataBinding {

    protected SampleGoodsReviewWriteLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SampleGoodsReviewWriteLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root at once.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_review_write_loading, root, attachToRoot);
    }

    public static SampleGoodsReviewWriteLoadingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent view, so the root is not attached and its XML layout params are
        // not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_review_write_loading, null, false);
    }

    public static SampleGoodsReviewWriteLoadingBinding bind(View view) {
        return (SampleGoodsReviewWriteLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sample_goods_review_write_loading);
    }
}
