package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutPlusContentBinding that its users see: the views and variables of layout layout_valrazo_plus_content, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutPlusContentBindingBase extends ViewDataBinding {

    protected LayoutPlusContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutPlusContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_plus_content, root, attachToRoot);
    }

    public static LayoutPlusContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_valrazo_plus_content, null, false);
    }

    public static LayoutPlusContentBinding bind(View view) {
        return (LayoutPlusContentBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_valrazo_plus_content);
    }
}
