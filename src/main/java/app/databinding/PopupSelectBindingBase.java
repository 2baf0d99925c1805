package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupSelectBinding that its users see: the views and variables of layout popup_select, and the
 * ways to inflate or bind it.
 */
public abstract class PopupSelectBindingBase extends ViewDataBinding {

    protected PopupSelectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_select, root, attachToRoot);
    }

    public static PopupSelectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_select, null, false);
    }

    public static PopupSelectBinding bind(View view) {
        return (PopupSelectBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_select);
    }
}
