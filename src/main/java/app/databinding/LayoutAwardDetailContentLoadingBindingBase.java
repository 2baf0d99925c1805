/*
 * Gives callers two inflate methods and one bind method for this layout. Each passes the layout id
 * to the data binding library and returns the concrete binding. The protected constructor forwards
 * the watched-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAwardDetailContentLoadingBinding that its users see: the views and variables of layout layout_award_detail_content_loading, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAwardDetailContentLoadingBindingBase extends ViewDataBinding {

    protected LayoutAwardDetailContentLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAwardDetailContentLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view
        // stays detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_content_loading, root, attachToRoot);
    }

    public static LayoutAwardDetailContentLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_content_loading, null, false);
    }

    public static LayoutAwardDetailContentLoadingBinding bind(View view) {
        // The cast holds only when view is the root inflated from this layout.
        return (LayoutAwardDetailContentLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_award_detail_content_loading);
    }
}
