package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductDialogBinding that its users see: the views and variables of layout fragment_product_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductDialogBindingBase extends ViewDataBinding {

    protected FragmentProductDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_dialog, root, attachToRoot);
    }

    public static FragmentProductDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_dialog, null, false);
    }

    public static FragmentProductDialogBinding bind(View view) {
        return (FragmentProductDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_dialog);
    }
}
