package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutCommentInputBinding that its users see: the views and variables of layout layout_comment_input, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutCommentInputBindingBase extends ViewDataBinding {

    protected LayoutCommentInputBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutCommentInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_comment_input, root, attachToRoot);
    }

    public static LayoutCommentInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_comment_input, null, false);
    }

    public static LayoutCommentInputBinding bind(View view) {
        return (LayoutCommentInputBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_comment_input);
    }
}
