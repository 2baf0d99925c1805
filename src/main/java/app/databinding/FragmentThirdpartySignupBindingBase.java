package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentThirdpartySignupBinding that its users see: the views and variables of layout fragment_thirdparty_signup, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentThirdpartySignupBindingBase extends ViewDataBinding {

    protected FragmentThirdpartySignupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentThirdpartySignupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_thirdparty_signup, root, attachToRoot);
    }

    public static FragmentThirdpartySignupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_thirdparty_signup, null, false);
    }

    public static FragmentThirdpartySignupBinding bind(View view) {
        return (FragmentThirdpartySignupBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_thirdparty_signup);
    }
}
