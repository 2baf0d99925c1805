package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategoryListWindowBinding that its users see: the views and variables of layout category_list_window, and the
 * ways to inflate or bind it.
 */
public abstract class CategoryListWindowBindingBase extends ViewDataBinding {

    protected CategoryListWindowBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategoryListWindowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.category_list_window, root, attachToRoot);
    }

    public static CategoryListWindowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.category_list_window, null, false);
    }

    public static CategoryListWindowBinding bind(View view) {
        return (CategoryListWindowBinding) ViewDataBinding.bind(null, view, LayoutIds.category_list_window);
    }
}
