package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutDeleteButtonContainerBinding that its users see: the views and variables of layout layout_delete_button_container, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutDeleteButtonContainerBindingBase extends ViewDataBinding {

    protected LayoutDeleteButtonContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutDeleteButtonContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delete_button_container, root, attachToRoot);
    }

    public static LayoutDeleteButtonContainerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_delete_button_container, null, false);
    }

    public static LayoutDeleteButtonContainerBinding bind(View view) {
        return (LayoutDeleteButtonContainerBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_delete_button_container);
    }
}
