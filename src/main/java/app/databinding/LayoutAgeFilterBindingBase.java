package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAgeFilterBinding that its users see: the views and variables of layout layout_age_filter, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAgeFilterBindingBase extends ViewDataBinding {

    protected LayoutAgeFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAgeFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_age_filter, root, attachToRoot);
    }

    public static LayoutAgeFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_age_filter, null, false);
    }

    public static LayoutAgeFilterBinding bind(View view) {
        return (LayoutAgeFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_age_filter);
    }
}
