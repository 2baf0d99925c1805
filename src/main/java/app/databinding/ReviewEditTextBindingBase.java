package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewEditTextBinding that its users see: the views and variables of layout layout_review_edit_text, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewEditTextBindingBase extends ViewDataBinding {

    protected ReviewEditTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_edit_text, root, attachToRoot);
    }

    public static ReviewEditTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_edit_text, null, false);
    }

    public static ReviewEditTextBinding bind(View view) {
        return (ReviewEditTextBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_edit_text);
    }
}
