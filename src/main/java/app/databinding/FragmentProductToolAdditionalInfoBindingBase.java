package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductToolAdditionalInfoBinding that its users see: the views and variables of layout fragment_product_tool_additional_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductToolAdditionalInfoBindingBase extends ViewDataBinding {

    protected FragmentProductToolAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductToolAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_tool_additional_info, root, attachToRoot);
    }

    public static FragmentProductToolAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_tool_additional_info, null, false);
    }

    public static FragmentProductToolAdditionalInfoBinding bind(View view) {
        return (FragmentProductToolAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_tool_additional_info);
    }
}
