package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentEmailSignupBinding that its users see: the views and variables of layout fragment_email_signup, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentEmailSignupBindingBase extends ViewDataBinding {

    protected FragmentEmailSignupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentEmailSignupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_email_signup, root, attachToRoot);
    }

    public static FragmentEmailSignupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_email_signup, null, false);
    }

    public static FragmentEmailSignupBinding bind(View view) {
        return (FragmentEmailSignupBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_email_signup);
    }
}
