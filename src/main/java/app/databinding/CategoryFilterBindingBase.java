package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategoryFilterBinding that its users see: the views and variables of layout item_category_filter, and the
 * ways to inflate or bind it.
 */
public abstract class CategoryFilterBindingBase extends ViewDataBinding {

    protected CategoryFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategoryFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_filter, root, attachToRoot);
    }

    public static CategoryFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_filter, null, false);
    }

    public static CategoryFilterBinding bind(View view) {
        return (CategoryFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.item_category_filter);
    }
}
