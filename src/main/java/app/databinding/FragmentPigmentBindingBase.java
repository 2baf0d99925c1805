package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentPigmentBinding that its users see: the views and variables of layout fragment_pigment, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentPigmentBindingBase extends ViewDataBinding {

    protected FragmentPigmentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentPigmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment, root, attachToRoot);
    }

    public static FragmentPigmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_pigment, null, false);
    }

    public static FragmentPigmentBinding bind(View view) {
        return (FragmentPigmentBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_pigment);
    }
}
