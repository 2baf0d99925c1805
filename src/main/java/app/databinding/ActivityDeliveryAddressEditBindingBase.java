package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityDeliveryAddressEditBinding that its users see: the views and variables of layout activity_delivery_address_edit, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityDeliveryAddressEditBindingBase extends ViewDataBinding {

    protected ActivityDeliveryAddressEditBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityDeliveryAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_delivery_address_edit, root, attachToRoot);
    }

    public static ActivityDeliveryAddressEditBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_delivery_address_edit, null, false);
    }

    public static ActivityDeliveryAddressEditBinding bind(View view) {
        return (ActivityDeliveryAddressEditBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_delivery_address_edit);
    }
}
