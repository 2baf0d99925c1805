package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewFilterBinding that its users see: the views and variables of layout layout_review_filter, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewFilterBindingBase extends ViewDataBinding {

    protected ReviewFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_filter, root, attachToRoot);
    }

    public static ReviewFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_filter, null, false);
    }

    public static ReviewFilterBinding bind(View view) {
        return (ReviewFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_filter);
    }
}
