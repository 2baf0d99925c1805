package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPrivacyBinding that its users see: the views and variables of layout fragment_privacy, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPrivacyBindingBase extends ViewDataBinding {

    protected FragmentPrivacyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_privacy, root, attachToRoot);
    }

    public static FragmentPrivacyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_privacy, null, false);
    }

    public static FragmentPrivacyBinding bind(View view) {
        return (FragmentPrivacyBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_privacy);
    }
}
