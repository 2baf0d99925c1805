package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPlusActionsBinding that its users see: the views and variables of layout layout_valrazo_plus_actions, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPlusActionsBindingBase extends ViewDataBinding {

    protected LayoutPlusActionsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPlusActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_plus_actions, root, attachToRoot);
    }

    public static LayoutPlusActionsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_plus_actions, null, false);
    }

    public static LayoutPlusActionsBinding bind(View view) {
        return (LayoutPlusActionsBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_valrazo_plus_actions);
    }
}
