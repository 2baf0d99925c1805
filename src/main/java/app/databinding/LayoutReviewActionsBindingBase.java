package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutReviewActionsBinding that its users see: the views and variables of layout layout_review_actions, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutReviewActionsBindingBase extends ViewDataBinding {

    protected LayoutReviewActionsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutReviewActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_actions, root, attachToRoot);
    }

    public static LayoutReviewActionsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_actions, null, false);
    }

    public static LayoutReviewActionsBinding bind(View view) {
        return (LayoutReviewActionsBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_actions);
    }
}
