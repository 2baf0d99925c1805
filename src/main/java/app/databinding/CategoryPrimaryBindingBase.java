package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategoryPrimaryBinding that its users see: the views and variables of layout item_category_primary, and the
 * ways to inflate or bind it.
 */
public abstract class CategoryPrimaryBindingBase extends ViewDataBinding {

    protected CategoryPrimaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategoryPrimaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_primary, root, attachToRoot);
    }

    public static CategoryPrimaryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_primary, null, false);
    }

    public static CategoryPrimaryBinding bind(View view) {
        return (CategoryPrimaryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_category_primary);
    }
}
