package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of CategorySecondBinding that its users see: the views and variables of layout item_category_second, and the
 * ways to inflate or bind it.
 */
public abstract class CategorySecondBindingBase extends ViewDataBinding {

    protected CategorySecondBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static CategorySecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_second, root, attachToRoot);
    }

    public static CategorySecondBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_category_second, null, false);
    }

    public static CategorySecondBinding bind(View view) {
        return (CategorySecondBinding) ViewDataBinding.bind(null, view, LayoutIds.item_category_second);
    }
}
