package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentReviewTopicBinding that its users see: the views and variables of layout fragment_review_topic, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentReviewTopicBindingBase extends ViewDataBinding {

    protected FragmentReviewTopicBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentReviewTopicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_review_topic, root, attachToRoot);
    }

    public static FragmentReviewTopicBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_review_topic, null, false);
    }

    public static FragmentReviewTopicBinding bind(View view) {
        return (FragmentReviewTopicBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_review_topic);
    }
}
