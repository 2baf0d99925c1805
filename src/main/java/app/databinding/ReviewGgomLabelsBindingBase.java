package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewGgomLabelsBinding that its users see: the views and variables of layout layout_review_ggom_labels, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewGgomLabelsBindingBase extends ViewDataBinding {

    protected ReviewGgomLabelsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewGgomLabelsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_ggom_labels, root, attachToRoot);
    }

    public static ReviewGgomLabelsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_ggom_labels, null, false);
    }

    public static ReviewGgomLabelsBinding bind(View view) {
        return (ReviewGgomLabelsBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_ggom_labels);
    }
}
