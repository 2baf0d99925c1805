/*
 * Gives callers three static entry points that resolve one layout id through the data binding
 * library and return the concrete binding type, so no caller names the id itself. The protected
 * constructor only forwards its arguments, leaving the subclass to fix how many observed fields
 * the base tracks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAwardDetailHeaderLoadingBinding that its users see: the views and variables of layout layout_award_detail_header_loading, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAwardDetailHeaderLoadingBindingBase extends ViewDataBinding {

    protected LayoutAwardDetailHeaderLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAwardDetailHeaderLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still lends layout params to the inflated view but does
        // not receive it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_header_loading, root, attachToRoot);
    }

    public static LayoutAwardDetailHeaderLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_award_detail_header_loading, null, false);
    }

    public static LayoutAwardDetailHeaderLoadingBinding bind(View view) {
        return (LayoutAwardDetailHeaderLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_award_detail_header_loading);
    }
}
