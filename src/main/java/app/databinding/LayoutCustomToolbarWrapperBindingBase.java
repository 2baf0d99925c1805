/*
 * Static entry points for one layout id: inflate with or without a parent, or bind views already
 * inflated, each returning the concrete binding. Subclasses construct through the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutCustomToolbarWrapperBinding that its users see: the views and variables of layout layout_custom_toolbar_wrapper, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutCustomToolbarWrapperBindingBase extends ViewDataBinding {

    protected LayoutCustomToolbarWrapperBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutCustomToolbarWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root lends layout params; attachToRoot decides whether the new root is added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_custom_toolbar_wrapper, root, attachToRoot);
    }

    public static LayoutCustomToolbarWrapperBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the caller places the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_custom_toolbar_wrapper, null, false);
    }

    public static LayoutCustomToolbarWrapperBinding bind(View view) {
        // The cast narrows the library's generic binding to this layout's class.
        return (LayoutCustomToolbarWrapperBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_custom_toolbar_wrapper);
    }
}
