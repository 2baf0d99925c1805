package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SignUpHeaderBinding that its users see: the views and variables of layout layout_sign_up_header, and the
 * ways to inflate or bind it.
 */
public abstract class SignUpHeaderBindingBase extends ViewDataBinding {

    protected SignUpHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SignUpHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sign_up_header, root, attachToRoot);
    }

    public static SignUpHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sign_up_header, null, false);
    }

    public static SignUpHeaderBinding bind(View view) {
        return (SignUpHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sign_up_header);
    }
}
