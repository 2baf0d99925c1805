package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductHistoryBinding that its users see: the views and variables of layout fragment_product_history, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductHistoryBindingBase extends ViewDataBinding {

    protected FragmentProductHistoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_history, root, attachToRoot);
    }

    public static FragmentProductHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_history, null, false);
    }

    public static FragmentProductHistoryBinding bind(View view) {
        return (FragmentProductHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_history);
    }
}
