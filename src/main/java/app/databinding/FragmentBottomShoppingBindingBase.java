/*
 * Gives callers three ways to obtain a FragmentBottomShoppingBinding for layout
 * fragment_bottom_shopping: inflate with or without a parent, or bind views that already exist.
 * All three pass the layout id to the data binding library, and the constructor forwards its
 * arguments to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentBottomShoppingBinding that its users see: the views and variables of layout fragment_bottom_shopping, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentBottomShoppingBindingBase extends ViewDataBinding {

    protected FragmentBottomShoppingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentBottomShoppingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_shopping, root, attachToRoot);
    }

    public static FragmentBottomShoppingBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_bottom_shopping, null, false);
    }

    public static FragmentBottomShoppingBinding bind(View view) {
        return (FragmentBottomShoppingBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_bottom_shopping);
    }
}
