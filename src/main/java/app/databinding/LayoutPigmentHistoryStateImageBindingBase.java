/*
 * Gives callers typed ways to obtain the history state image binding: both inflate overloads go
 * through DataBindingUtil with the layout id, and bind wraps an already inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPigmentHistoryStateImageBinding that its users see: the views and variables of layout layout_pigment_history_state_image, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPigmentHistoryStateImageBindingBase extends ViewDataBinding {

    protected LayoutPigmentHistoryStateImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPigmentHistoryStateImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params for the root even when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_history_state_image, root, attachToRoot);
    }

    public static LayoutPigmentHistoryStateImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_pigment_history_state_image, null, false);
    }

    public static LayoutPigmentHistoryStateImageBinding bind(View view) {
        // No binding component is given, and the cast holds only for views inflated from this
        // layout.
        return (LayoutPigmentHistoryStateImageBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_pigment_history_state_image);
    }
}
