package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutCompanyInformationBinding that its users see: the views and variables of layout layout_valrazo_company_information, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutCompanyInformationBindingBase extends ViewDataBinding {

    protected LayoutCompanyInformationBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutCompanyInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_company_information, root, attachToRoot);
    }

    public static LayoutCompanyInformationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_company_information, null, false);
    }

    public static LayoutCompanyInformationBinding bind(View view) {
        return (LayoutCompanyInformationBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_valrazo_company_information);
    }
}
