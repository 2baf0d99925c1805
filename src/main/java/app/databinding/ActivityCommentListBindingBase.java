package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityCommentListBinding that its users see: the views and variables of layout activity_comment_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityCommentListBindingBase extends ViewDataBinding {

    protected ActivityCommentListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_comment_list, root, attachToRoot);
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_comment_list, null, false);
    }

    public static ActivityCommentListBinding bind(View view) {
        return (ActivityCommentListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_comment_list);
    }
}
