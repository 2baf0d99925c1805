package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentMaintitleL48Binding that its users see: the views and variables of layout component_maintitle_l_48, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentMaintitleL48BindingBase extends ViewDataBinding {

    protected ComponentMaintitleL48BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentMaintitleL48Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_maintitle_l_48, root, attachToRoot);
    }

    public static ComponentMaintitleL48Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_maintitle_l_48, null, false);
    }

    public static ComponentMaintitleL48Binding bind(View view) {
        return (ComponentMaintitleL48Binding) ViewDataBinding.bind(null, view, LayoutIds.component_maintitle_l_48);
    }
}
