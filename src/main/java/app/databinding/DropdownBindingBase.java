package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of DropdownBinding that its users see: the views and variables of layout item_dropdown, and the
 * ways to inflate or bind it.
 */
public abstract class DropdownBindingBase extends ViewDataBinding {

    protected DropdownBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dropdown, root, attachToRoot);
    }

    public static DropdownBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dropdown, null, false);
    }

    public static DropdownBinding bind(View view) {
        return (DropdownBinding) ViewDataBinding.bind(null, view, LayoutIds.item_dropdown);
    }
}
