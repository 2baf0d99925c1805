package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityNewSignupBinding that its users see: the views and variables of layout activity_new_signup, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityNewSignupBindingBase extends ViewDataBinding {

    protected ActivityNewSignupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityNewSignupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_new_signup, root, attachToRoot);
    }

    public static ActivityNewSignupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_new_signup, null, false);
    }

    public static ActivityNewSignupBinding bind(View view) {
        return (ActivityNewSignupBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_new_signup);
    }
}
