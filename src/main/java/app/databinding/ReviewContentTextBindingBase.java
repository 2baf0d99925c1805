package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewContentTextBinding that its users see: the views and variables of layout layout_review_content_text, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewContentTextBindingBase extends ViewDataBinding {

    protected ReviewContentTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewContentTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_content_text, root, attachToRoot);
    }

    public static ReviewContentTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_content_text, null, false);
    }

    public static ReviewContentTextBinding bind(View view) {
        return (ReviewContentTextBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_content_text);
    }
}
