package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupEmailRegisterBinding that its users see: the views and variables of layout popup_email_register, and the
 * ways to inflate or bind it.
 */
public abstract class PopupEmailRegisterBindingBase extends ViewDataBinding {

    protected PopupEmailRegisterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupEmailRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_email_register, root, attachToRoot);
    }

    public static PopupEmailRegisterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_email_register, null, false);
    }

    public static PopupEmailRegisterBinding bind(View view) {
        return (PopupEmailRegisterBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_email_register);
    }
}
