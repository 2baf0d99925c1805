package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutMdpickItemBinding that its users see: the views and variables of layout layout_mdpick_item, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutMdpickItemBindingBase extends ViewDataBinding {

    protected LayoutMdpickItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutMdpickItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_mdpick_item, root, attachToRoot);
    }

    public static LayoutMdpickItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_mdpick_item, null, false);
    }

    public static LayoutMdpickItemBinding bind(View view) {
        return (LayoutMdpickItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_mdpick_item);
    }
}
