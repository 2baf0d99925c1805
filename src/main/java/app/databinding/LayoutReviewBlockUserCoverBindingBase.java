/*
 * Entry points for layout_review_block_user_cover: the inflate overloads inflate it through
 * DataBindingUtil, and bind wraps an existing view, each returning
 * LayoutReviewBlockUserCoverBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutReviewBlockUserCoverBinding that its users see: the views and variables of layout layout_review_block_user_cover, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutReviewBlockUserCoverBindingBase extends ViewDataBinding {

    protected LayoutReviewBlockUserCoverBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutReviewBlockUserCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_block_user_cover, root, attachToRoot);
    }

    public static LayoutReviewBlockUserCoverBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToRoot false, so the
        // root is left detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_block_user_cover, null, false);
    }

    public static LayoutReviewBlockUserCoverBinding bind(View view) {
        // Null means no DataBindingComponent is used, and the cast expects this layout id to yield
        // a LayoutReviewBlockUserCoverBinding.
        return (LayoutReviewBlockUserCoverBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_block_user_cover);
    }
}
