package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupPushSettingBinding that its users see: the views and variables of layout popup_push_setting, and the
 * ways to inflate or bind it.
 */
public abstract class PopupPushSettingBindingBase extends ViewDataBinding {

    protected PopupPushSettingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_push_setting, root, attachToRoot);
    }

    public static PopupPushSettingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_push_setting, null, false);
    }

    public static PopupPushSettingBinding bind(View view) {
        return (PopupPushSettingBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_push_setting);
    }
}
