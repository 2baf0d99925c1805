/*
 * Factory methods for layout layout_ingredientdetail_safety_abstract: two inflate it through
 * DataBindingUtil and one finds the binding for an existing view, each returning
 * LayoutIngredientdetailSafetyAbstractBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutIngredientdetailSafetyAbstractBinding that its users see: the views and variables of layout layout_ingredientdetail_safety_abstract, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutIngredientdetailSafetyAbstractBindingBase extends ViewDataBinding {

    /**
     * Both the binding component and the observed-field count pass unchanged to ViewDataBinding.
     */
    protected LayoutIngredientdetailSafetyAbstractBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIngredientdetailSafetyAbstractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_safety_abstract, root, attachToRoot);
    }

    public static LayoutIngredientdetailSafetyAbstractBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false, so the result
        // is not attached anywhere.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_safety_abstract, null, false);
    }

    public static LayoutIngredientdetailSafetyAbstractBinding bind(View view) {
        // No binding component is given, and a result of another class fails the cast.
        return (LayoutIngredientdetailSafetyAbstractBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ingredientdetail_safety_abstract);
    }
}
