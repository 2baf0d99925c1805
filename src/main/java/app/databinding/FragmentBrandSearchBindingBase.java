package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentBrandSearchBinding that its users see: the views and variables of layout fragment_brand_search, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentBrandSearchBindingBase extends ViewDataBinding {

    protected FragmentBrandSearchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBrandSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_brand_search, root, attachToRoot);
    }

    public static FragmentBrandSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_brand_search, null, false);
    }

    public static FragmentBrandSearchBinding bind(View view) {
        return (FragmentBrandSearchBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_brand_search);
    }
}
