package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentTitleBinding that its users see: the views and variables of layout component_title, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentTitleBindingBase extends ViewDataBinding {

    protected ComponentTitleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_title, root, attachToRoot);
    }

    public static ComponentTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_title, null, false);
    }

    public static ComponentTitleBinding bind(View view) {
        return (ComponentTitleBinding) ViewDataBinding.bind(null, view, LayoutIds.component_title);
    }
}
