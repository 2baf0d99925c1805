/*
 * Gives the binding for layout fragment_pigment_product_search two inflate paths and one bind
 * path. Each sends that layout id to the data-binding library and returns the concrete type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentProductSearchBinding that its users see: the views and variables of layout fragment_pigment_product_search, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentProductSearchBindingBase extends ViewDataBinding {

    protected FragmentPigmentProductSearchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentProductSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new root is added to root; otherwise root only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_product_search, root, attachToRoot);
    }

    public static FragmentPigmentProductSearchBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached anywhere.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment_product_search, null, false);
    }

    public static FragmentPigmentProductSearchBinding bind(View view) {
        return (FragmentPigmentProductSearchBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment_product_search);
    }
}
