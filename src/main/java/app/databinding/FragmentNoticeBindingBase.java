package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentNoticeBinding that its users see: the views and variables of layout fragment_notice, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentNoticeBindingBase extends ViewDataBinding {

    protected FragmentNoticeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_notice, root, attachToRoot);
    }

    public static FragmentNoticeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_notice, null, false);
    }

    public static FragmentNoticeBinding bind(View view) {
        return (FragmentNoticeBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_notice);
    }
}
