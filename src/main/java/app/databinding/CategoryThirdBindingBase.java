package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategoryThirdBinding that its users see: the views and variables of layout item_category_third, and the
 * ways to inflate or bind it.
 */
public abstract class CategoryThirdBindingBase extends ViewDataBinding {

    protected CategoryThirdBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategoryThirdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_third, root, attachToRoot);
    }

    public static CategoryThirdBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_third, null, false);
    }

    public static CategoryThirdBinding bind(View view) {
        return (CategoryThirdBinding) ViewDataBinding.bind(null, view, LayoutIds.item_category_third);
    }
}
