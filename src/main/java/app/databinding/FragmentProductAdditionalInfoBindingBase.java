/*
 * Exposes how callers get a FragmentProductAdditionalInfoBinding for layout
 * fragment_product_additional_info: by inflating with or without a parent, or by binding an
 * existing view. The protected constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductAdditionalInfoBinding that its users see: the views and variables of layout fragment_product_additional_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductAdditionalInfoBindingBase extends ViewDataBinding {

    protected FragmentProductAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_additional_info, root, attachToRoot);
    }

    /**
     * Same as the three-argument inflate with a null parent and attachToRoot set to false.
     */
    public static FragmentProductAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_additional_info, null, false);
    }

    /**
     * The cast to the concrete class relies on the view having been inflated from this layout.
     */
    public static FragmentProductAdditionalInfoBinding bind(View view) {
        return (FragmentProductAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_additional_info);
    }
}
