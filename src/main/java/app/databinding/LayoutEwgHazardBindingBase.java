package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutEwgHazardBinding that its users see: the views and variables of layout layout_ewg_hazard, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutEwgHazardBindingBase extends ViewDataBinding {

    protected LayoutEwgHazardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutEwgHazardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ewg_hazard, root, attachToRoot);
    }

    public static LayoutEwgHazardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ewg_hazard, null, false);
    }

    public static LayoutEwgHazardBinding bind(View view) {
        return (LayoutEwgHazardBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ewg_hazard);
    }
}
