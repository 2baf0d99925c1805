/*
 * Offers the static entry points that produce ItemPigmentCategoryFilterBinding for layout
 * item_pigment_category_filter. It does so through DataBindingUtil inflation or through
 * ViewDataBinding.bind on an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentCategoryFilterBinding that its users see: the views and variables of layout item_pigment_category_filter, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentCategoryFilterBindingBase extends ViewDataBinding {

    protected ItemPigmentCategoryFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The inflater, parent and attach flag go straight to DataBindingUtil; with attachToRoot true,
     * the root is added to the given parent.
     */
    public static ItemPigmentCategoryFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_category_filter, root, attachToRoot);
    }

    public static ItemPigmentCategoryFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_category_filter, null, false);
    }

    /**
     * Binds with no binding component and casts the library's result to the concrete class.
     */
    public static ItemPigmentCategoryFilterBinding bind(View view) {
        return (ItemPigmentCategoryFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_category_filter);
    }
}
