package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentImageNoticeBinding that its users see: the views and variables of layout fragment_image_notice, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentImageNoticeBindingBase extends ViewDataBinding {

    protected FragmentImageNoticeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentImageNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_notice, root, attachToRoot);
    }

    public static FragmentImageNoticeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_image_notice, null, false);
    }

    public static FragmentImageNoticeBinding bind(View view) {
        return (FragmentImageNoticeBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_image_notice);
    }
}
