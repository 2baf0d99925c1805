package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSpaceBinding that its users see: the views and variables of layout item_space, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSpaceBindingBase extends ViewDataBinding {

    protected ItemSpaceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_space, root, attachToRoot);
    }

    public static ItemSpaceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_space, null, false);
    }

    public static ItemSpaceBinding bind(View view) {
        return (ItemSpaceBinding) ViewDataBinding.bind(null, view, LayoutIds.item_space);
    }
}
