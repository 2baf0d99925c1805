/*
 * Static factories and a bind call for one layout, each keyed by the same layout id. The protected
 * constructor lets the concrete binding choose its observed-field count.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAwardHomeLoadingBinding that its users see: the views and variables of layout layout_award_home_loading, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAwardHomeLoadingBindingBase extends ViewDataBinding {

    protected LayoutAwardHomeLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAwardHomeLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root; either way root's type
        // decides the layout params the inflated root gets.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_home_loading, root, attachToRoot);
    }

    public static LayoutAwardHomeLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_home_loading, null, false);
    }

    public static LayoutAwardHomeLoadingBinding bind(View view) {
        // The cast narrows the library's generic binding to this layout's class.
        return (LayoutAwardHomeLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_award_home_loading);
    }
}
