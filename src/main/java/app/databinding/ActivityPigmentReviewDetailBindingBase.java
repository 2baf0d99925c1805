package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentReviewDetailBinding that its users see: the views and variables of layout activity_pigment_review_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPigmentReviewDetailBindingBase extends ViewDataBinding {

    protected ActivityPigmentReviewDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPigmentReviewDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_detail, root, attachToRoot);
    }

    public static ActivityPigmentReviewDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_review_detail, null, false);
    }

    public static ActivityPigmentReviewDetailBinding bind(View view) {
        return (ActivityPigmentReviewDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_review_detail);
    }
}
