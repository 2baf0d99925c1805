package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentImageslideBinding that its users see: the views and variables of layout fragment_imageslide, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentImageslideBindingBase extends ViewDataBinding {

    protected FragmentImageslideBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentImageslideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_imageslide, root, attachToRoot);
    }

    public static FragmentImageslideBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_imageslide, null, false);
    }

    public static FragmentImageslideBinding bind(View view) {
        return (FragmentImageslideBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_imageslide);
    }
}
