package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutDeliveryAddressInputBinding that its users see: the views and variables of layout layout_delivery_address_input, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutDeliveryAddressInputBindingBase extends ViewDataBinding {

    protected LayoutDeliveryAddressInputBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutDeliveryAddressInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delivery_address_input, root, attachToRoot);
    }

    public static LayoutDeliveryAddressInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delivery_address_input, null, false);
    }

    public static LayoutDeliveryAddressInputBinding bind(View view) {
        return (LayoutDeliveryAddressInputBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_delivery_address_input);
    }
}
