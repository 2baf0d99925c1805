package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewLabelsBinding that its users see: the views and variables of layout layout_review_labels, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewLabelsBindingBase extends ViewDataBinding {

    protected ReviewLabelsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_labels, root, attachToRoot);
    }

    public static ReviewLabelsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_labels, null, false);
    }

    public static ReviewLabelsBinding bind(View view) {
        return (ReviewLabelsBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_labels);
    }
}
