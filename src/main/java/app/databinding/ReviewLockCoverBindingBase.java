package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewLockCoverBinding that its users see: the views and variables of layout layout_review_lock_cover, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewLockCoverBindingBase extends ViewDataBinding {

    protected ReviewLockCoverBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewLockCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_lock_cover, root, attachToRoot);
    }

    public static ReviewLockCoverBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_lock_cover, null, false);
    }

    public static ReviewLockCoverBinding bind(View view) {
        return (ReviewLockCoverBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_lock_cover);
    }
}
