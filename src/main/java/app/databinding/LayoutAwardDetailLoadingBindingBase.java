/*
 * Wraps the library's inflate and bind calls for one layout id. The generic result is narrowed to
 * the concrete binding at each return, so callers never cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAwardDetailLoadingBinding that its users see: the views and variables of layout layout_award_detail_loading, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAwardDetailLoadingBindingBase extends ViewDataBinding {

    protected LayoutAwardDetailLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAwardDetailLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_loading, root, attachToRoot);
    }

    public static LayoutAwardDetailLoadingBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and gets no layout params from one, so
        // the caller must add it to a container.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_loading, null, false);
    }

    public static LayoutAwardDetailLoadingBinding bind(View view) {
        // The cast holds only while the library's lookup for this layout id yields this binding
        // class.
        return (LayoutAwardDetailLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_award_detail_loading);
    }
}
