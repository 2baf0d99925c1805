package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ComponentHorizontalScrollTabBinding2 that its users see: the views and variables of layout component_horizontal_scroll_tab, and the
 * ways to inflate or bind it.
 */
public abstract class ComponentHorizontalScrollTabBinding extends ViewDataBinding {

    protected ComponentHorizontalScrollTabBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ComponentHorizontalScrollTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_horizontal_scroll_tab, root, attachToRoot);
    }

    public static ComponentHorizontalScrollTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.component_horizontal_scroll_tab, null, false);
    }

    public static ComponentHorizontalScrollTabBinding bind(View view) {
        return (ComponentHorizontalScrollTabBinding) ViewDataBinding.bind(null, view, LayoutIds.component_horizontal_scroll_tab);
    }
}
