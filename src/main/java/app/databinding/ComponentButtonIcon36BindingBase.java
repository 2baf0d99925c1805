package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentButtonIcon36Binding that its users see: the views and variables of layout component_button_icon_36, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentButtonIcon36BindingBase extends ViewDataBinding {

    protected ComponentButtonIcon36BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentButtonIcon36Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_button_icon_36, root, attachToRoot);
    }

    public static ComponentButtonIcon36Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_button_icon_36, null, false);
    }

    public static ComponentButtonIcon36Binding bind(View view) {
        return (ComponentButtonIcon36Binding) ViewDataBinding.bind(null, view, LayoutIds.component_button_icon_36);
    }
}
