/*
 * Supplies the creation paths for fragment_shopping_filter_sheet, each returning the
 * FragmentShoppingFilterSheetBinding subclass. Both inflate overloads go through DataBindingUtil
 * with the layout id from LayoutIds, and bind attaches to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentShoppingFilterSheetBinding that its users see: the views and variables of layout fragment_shopping_filter_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentShoppingFilterSheetBindingBase extends ViewDataBinding {

    /**
     * Holds no views of its own; the arguments pass unchanged to ViewDataBinding.
     */
    protected FragmentShoppingFilterSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentShoppingFilterSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_filter_sheet, root, attachToRoot);
    }

    public static FragmentShoppingFilterSheetBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_shopping_filter_sheet, null, false);
    }

    public static FragmentShoppingFilterSheetBinding bind(View view) {
        return (FragmentShoppingFilterSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_shopping_filter_sheet);
    }
}
