package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemUserReviewBinding that its users see: the views and variables of layout item_user_review, and the
 * ways to inflate or bind it.
 */
public abstract class ItemUserReviewBindingBase extends ViewDataBinding {

    protected ItemUserReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemUserReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_user_review, root, attachToRoot);
    }

    public static ItemUserReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_user_review, null, false);
    }

    public static ItemUserReviewBinding bind(View view) {
        return (ItemUserReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_user_review);
    }
}
