package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of HeaderReviewDetailBinding that its users see: the views and variables of layout header_review_detail, and the
 * ways to inflate or bind it.
 */
public abstract class HeaderReviewDetailBindingBase extends ViewDataBinding {

    protected HeaderReviewDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static HeaderReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.header_review_detail, root, attachToRoot);
    }

    public static HeaderReviewDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.header_review_detail, null, false);
    }

    public static HeaderReviewDetailBinding bind(View view) {
        return (HeaderReviewDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.header_review_detail);
    }
}
