package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewWriterBinding that its users see: the views and variables of layout layout_review_writer, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewWriterBindingBase extends ViewDataBinding {

    protected ReviewWriterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewWriterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer, root, attachToRoot);
    }

    public static ReviewWriterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_writer, null, false);
    }

    public static ReviewWriterBinding bind(View view) {
        return (ReviewWriterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_writer);
    }
}
