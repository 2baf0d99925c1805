package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentBottomBenefitBinding that its users see: the views and variables of layout fragment_bottom_benefit, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentBottomBenefitBindingBase extends ViewDataBinding {

    protected FragmentBottomBenefitBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBottomBenefitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_benefit, root, attachToRoot);
    }

    public static FragmentBottomBenefitBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_benefit, null, false);
    }

    public static FragmentBottomBenefitBinding bind(View view) {
        return (FragmentBottomBenefitBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_bottom_benefit);
    }
}
