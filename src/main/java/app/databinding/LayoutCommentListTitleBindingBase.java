/*
 * Three static factories fix the layout id for the concrete binding: two create the views by
 * inflating, and one binds views that already exist. The constructor is protected for subclasses
 * to build through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutCommentListTitleBinding that its users see: the views and variables of layout layout_comment_list_title, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutCommentListTitleBindingBase extends ViewDataBinding {

    protected LayoutCommentListTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutCommentListTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; attachToRoot decides whether the new view is also added to
        // it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_comment_list_title, root, attachToRoot);
    }

    public static LayoutCommentListTitleBinding inflate(LayoutInflater inflater) {
        // Same as passing a null root with attachToRoot false.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_comment_list_title, null, false);
    }

    public static LayoutCommentListTitleBinding bind(View view) {
        return (LayoutCommentListTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_comment_list_title);
    }
}
