package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewContentBinding that its users see: the views and variables of layout layout_review_content, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewContentBindingBase extends ViewDataBinding {

    protected ReviewContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_content, root, attachToRoot);
    }

    public static ReviewContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_content, null, false);
    }

    public static ReviewContentBinding bind(View view) {
        return (ReviewContentBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_content);
    }
}
