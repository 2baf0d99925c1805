package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentListMenu48Binding that its users see: the views and variables of layout component_list_menu_48, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentListMenu48BindingBase extends ViewDataBinding {

    protected ComponentListMenu48BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentListMenu48Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_list_menu_48, root, attachToRoot);
    }

    public static ComponentListMenu48Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_list_menu_48, null, false);
    }

    public static ComponentListMenu48Binding bind(View view) {
        return (ComponentListMenu48Binding) ViewDataBinding.bind(null, view, LayoutIds.component_list_menu_48);
    }
}
