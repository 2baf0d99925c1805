package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAuthenticationWebBinding that its users see: the views and variables of layout activity_authentication_web, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAuthenticationWebBindingBase extends ViewDataBinding {

    protected ActivityAuthenticationWebBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAuthenticationWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_authentication_web, root, attachToRoot);
    }

    public static ActivityAuthenticationWebBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_authentication_web, null, false);
    }

    public static ActivityAuthenticationWebBinding bind(View view) {
        return (ActivityAuthenticationWebBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_authentication_web);
    }
}
