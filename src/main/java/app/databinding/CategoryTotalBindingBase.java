package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategoryTotalBinding that its users see: the views and variables of layout item_category_total, and the
 * ways to inflate or bind it.
 */
public abstract class CategoryTotalBindingBase extends ViewDataBinding {

    protected CategoryTotalBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategoryTotalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_total, root, attachToRoot);
    }

    public static CategoryTotalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_total, null, false);
    }

    public static CategoryTotalBinding bind(View view) {
        return (CategoryTotalBinding) ViewDataBinding.bind(null, view, LayoutIds.item_category_total);
    }
}
