package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductActionBinding that its users see: the views and variables of layout fragment_product_action, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductActionBindingBase extends ViewDataBinding {

    protected FragmentProductActionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductActionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_action, root, attachToRoot);
    }

    public static FragmentProductActionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_action, null, false);
    }

    public static FragmentProductActionBinding bind(View view) {
        return (FragmentProductActionBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_action);
    }
}
