package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityLoginEmailBinding that its users see: the views and variables of layout activity_login_email, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityLoginEmailBindingBase extends ViewDataBinding {

    protected ActivityLoginEmailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityLoginEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_login_email, root, attachToRoot);
    }

    public static ActivityLoginEmailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_login_email, null, false);
    }

    public static ActivityLoginEmailBinding bind(View view) {
        return (ActivityLoginEmailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_login_email);
    }
}
