package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySigninFaqBinding that its users see: the views and variables of layout activity_signin_faq, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySigninFaqBindingBase extends ViewDataBinding {

    protected ActivitySigninFaqBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySigninFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_signin_faq, root, attachToRoot);
    }

    public static ActivitySigninFaqBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_signin_faq, null, false);
    }

    public static ActivitySigninFaqBinding bind(View view) {
        return (ActivitySigninFaqBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_signin_faq);
    }
}
