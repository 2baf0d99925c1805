package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityResetPasswordBinding that its users see: the views and variables of layout activity_reset_password, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityResetPasswordBindingBase extends ViewDataBinding {

    protected ActivityResetPasswordBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_reset_password, root, attachToRoot);
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_reset_password, null, false);
    }

    public static ActivityResetPasswordBinding bind(View view) {
        return (ActivityResetPasswordBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_reset_password);
    }
}
