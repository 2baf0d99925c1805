package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupPasswordModifyBinding that its users see: the views and variables of layout popup_password_modify, and the
 * ways to inflate or bind it.
 */
public abstract class PopupPasswordModifyBindingBase extends ViewDataBinding {

    protected PopupPasswordModifyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupPasswordModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_password_modify, root, attachToRoot);
    }

    public static PopupPasswordModifyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_password_modify, null, false);
    }

    public static PopupPasswordModifyBinding bind(View view) {
        return (PopupPasswordModifyBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_password_modify);
    }
}
