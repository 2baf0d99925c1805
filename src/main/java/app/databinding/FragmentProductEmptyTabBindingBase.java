package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductEmptyTabBinding that its users see: the views and variables of layout fragment_product_empty_tab, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductEmptyTabBindingBase extends ViewDataBinding {

    protected FragmentProductEmptyTabBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductEmptyTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_empty_tab, root, attachToRoot);
    }

    public static FragmentProductEmptyTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_empty_tab, null, false);
    }

    public static FragmentProductEmptyTabBinding bind(View view) {
        return (FragmentProductEmptyTabBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_empty_tab);
    }
}
