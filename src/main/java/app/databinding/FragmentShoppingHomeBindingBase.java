package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentShoppingHomeBinding that its users see: the views and variables of layout fragment_shopping_home, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentShoppingHomeBindingBase extends ViewDataBinding {

    protected FragmentShoppingHomeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentShoppingHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_home, root, attachToRoot);
    }

    public static FragmentShoppingHomeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_home, null, false);
    }

    public static FragmentShoppingHomeBinding bind(View view) {
        return (FragmentShoppingHomeBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_shopping_home);
    }
}
