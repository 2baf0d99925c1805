package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentAnnualAwardBinding that its users see: the views and variables of layout fragment_annual_award, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentAnnualAwardBindingBase extends ViewDataBinding {

    protected FragmentAnnualAwardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentAnnualAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_annual_award, root, attachToRoot);
    }

    public static FragmentAnnualAwardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_annual_award, null, false);
    }

    public static FragmentAnnualAwardBinding bind(View view) {
        return (FragmentAnnualAwardBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_annual_award);
    }
}
