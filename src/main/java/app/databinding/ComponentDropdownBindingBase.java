package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentDropdownBinding that its users see: the views and variables of layout component_dropdown, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentDropdownBindingBase extends ViewDataBinding {

    protected ComponentDropdownBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentDropdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_dropdown, root, attachToRoot);
    }

    public static ComponentDropdownBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_dropdown, null, false);
    }

    public static ComponentDropdownBinding bind(View view) {
        return (ComponentDropdownBinding) ViewDataBinding.bind(null, view, LayoutIds.component_dropdown);
    }
}
