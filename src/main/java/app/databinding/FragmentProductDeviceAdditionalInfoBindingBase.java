package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductDeviceAdditionalInfoBinding that its users see: the views and variables of layout fragment_product_device_additional_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductDeviceAdditionalInfoBindingBase extends ViewDataBinding {

    protected FragmentProductDeviceAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductDeviceAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_device_additional_info, root, attachToRoot);
    }

    public static FragmentProductDeviceAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_device_additional_info, null, false);
    }

    public static FragmentProductDeviceAdditionalInfoBinding bind(View view) {
        return (FragmentProductDeviceAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_device_additional_info);
    }
}
