/*
 * Provides inflation and binding helpers for fragment_srch_product_ingredient_insert, all keyed by
 * the LayoutIds entry and typed to the FragmentSrchProductIngredientInsertBinding subclass. The
 * constructor forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSrchProductIngredientInsertBinding that its users see: the views and variables of layout fragment_srch_product_ingredient_insert, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSrchProductIngredientInsertBindingBase extends ViewDataBinding {

    protected FragmentSrchProductIngredientInsertBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or only sized by root's
     * layout parameters.
     */
    public static FragmentSrchProductIngredientInsertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_srch_product_ingredient_insert, root, attachToRoot);
    }

    public static FragmentSrchProductIngredientInsertBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_srch_product_ingredient_insert, null, false);
    }

    /**
     * Expects a view inflated from this same layout; the result is cast to the subclass.
     */
    public static FragmentSrchProductIngredientInsertBinding bind(View view) {
        return (FragmentSrchProductIngredientInsertBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_srch_product_ingredient_insert);
    }
}
