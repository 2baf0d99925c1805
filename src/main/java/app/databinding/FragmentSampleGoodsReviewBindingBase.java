package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSampleGoodsReviewBinding that its users see: the views and variables of layout fragment_sample_goods_review, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSampleGoodsReviewBindingBase extends ViewDataBinding {

    protected FragmentSampleGoodsReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentSampleGoodsReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_sample_goods_review, root, attachToRoot);
    }

    public static FragmentSampleGoodsReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_sample_goods_review, null, false);
    }

    public static FragmentSampleGoodsReviewBinding bind(View view) {
        return (FragmentSampleGoodsReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_sample_goods_review);
    }
}
