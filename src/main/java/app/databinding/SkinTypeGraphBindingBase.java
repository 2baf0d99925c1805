package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SkinTypeGraphBinding that its users see: the views and variables of layout layout_skin_type_graph, and the
 * ways to inflate or bind it.
 */
public abstract class SkinTypeGraphBindingBase extends ViewDataBinding {

    protected SkinTypeGraphBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SkinTypeGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_graph, root, attachToRoot);
    }

    public static SkinTypeGraphBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_skin_type_graph, null, false);
    }

    public static SkinTypeGraphBinding bind(View view) {
        return (SkinTypeGraphBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_skin_type_graph);
    }
}
