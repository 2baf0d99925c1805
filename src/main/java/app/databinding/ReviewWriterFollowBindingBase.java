package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewWriterFollowBinding that its users see: the views and variables of layout layout_review_writer_follow, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewWriterFollowBindingBase extends ViewDataBinding {

    protected ReviewWriterFollowBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewWriterFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer_follow, root, attachToRoot);
    }

    public static ReviewWriterFollowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer_follow, null, false);
    }

    public static ReviewWriterFollowBinding bind(View view) {
        return (ReviewWriterFollowBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_writer_follow);
    }
}
