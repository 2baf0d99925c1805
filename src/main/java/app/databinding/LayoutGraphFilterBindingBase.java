package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutGraphFilterBinding that its users see: the views and variables of layout layout_graph_filter, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutGraphFilterBindingBase extends ViewDataBinding {

    protected LayoutGraphFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutGraphFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_graph_filter, root, attachToRoot);
    }

    public static LayoutGraphFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_graph_filter, null, false);
    }

    public static LayoutGraphFilterBinding bind(View view) {
        return (LayoutGraphFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_graph_filter);
    }
}
