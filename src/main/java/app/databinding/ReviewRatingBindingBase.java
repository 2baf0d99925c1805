package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewRatingBinding that its users see: the views and variables of layout layout_review_rating, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewRatingBindingBase extends ViewDataBinding {

    protected ReviewRatingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rating, root, attachToRoot);
    }

    public static ReviewRatingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_rating, null, false);
    }

    public static ReviewRatingBinding bind(View view) {
        return (ReviewRatingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_rating);
    }
}
