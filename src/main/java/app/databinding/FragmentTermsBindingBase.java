package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTermsBinding that its users see: the views and variables of layout fragment_terms, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTermsBindingBase extends ViewDataBinding {

    protected FragmentTermsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_terms, root, attachToRoot);
    }

    public static FragmentTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_terms, null, false);
    }

    public static FragmentTermsBinding bind(View view) {
        return (FragmentTermsBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_terms);
    }
}
