/*
 * Static factories that produce LayoutReviewBlindCoverBinding for layout_review_blind_cover
 * through DataBindingUtil, plus a constructor that hands the component, root view and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutReviewBlindCoverBinding that its users see: the views and variables of layout layout_review_blind_cover, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutReviewBlindCoverBindingBase extends ViewDataBinding {

    protected LayoutReviewBlindCoverBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutReviewBlindCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies layout params, but the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_blind_cover, root, attachToRoot);
    }

    public static LayoutReviewBlindCoverBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_blind_cover, null, false);
    }

    public static LayoutReviewBlindCoverBinding bind(View view) {
        // Casts the ViewDataBinding made for the view without a component, and assumes that layout
        // id maps to this subclass.
        return (LayoutReviewBlindCoverBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_blind_cover);
    }
}
