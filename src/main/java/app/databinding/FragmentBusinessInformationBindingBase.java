/*
 * Gives callers the static ways to get a FragmentBusinessInformationBinding: both inflate
 * overloads pass this layout's id to DataBindingUtil, which creates the concrete binding, and bind
 * wraps a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentBusinessInformationBinding that its users see: the views and variables of layout fragment_business_information, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentBusinessInformationBindingBase extends ViewDataBinding {

    /**
     * localFieldCount reaches ViewDataBinding unchanged; the subclass passes 0 because it observes
     * nothing.
     */
    protected FragmentBusinessInformationBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_business_information, root, attachToRoot);
    }

    public static FragmentBusinessInformationBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root view gets no layout params from a container.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_business_information, null, false);
    }

    public static FragmentBusinessInformationBinding bind(View view) {
        return (FragmentBusinessInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_business_information);
    }
}
