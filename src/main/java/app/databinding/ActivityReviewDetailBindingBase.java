package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityReviewDetailBinding that its users see: the views and variables of layout activity_review_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityReviewDetailBindingBase extends ViewDataBinding {

    protected ActivityReviewDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_detail, root, attachToRoot);
    }

    public static ActivityReviewDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_review_detail, null, false);
    }

    public static ActivityReviewDetailBinding bind(View view) {
        return (ActivityReviewDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_review_detail);
    }
}
