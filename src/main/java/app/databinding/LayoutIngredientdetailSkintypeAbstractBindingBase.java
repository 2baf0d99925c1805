/*
 * Static helpers that create or look up the binding of layout
 * layout_ingredientdetail_skintype_abstract; inflation and lookup are left to the Android data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutIngredientdetailSkintypeAbstractBinding that its users see: the views and variables of layout layout_ingredientdetail_skintype_abstract, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutIngredientdetailSkintypeAbstractBindingBase extends ViewDataBinding {

    protected LayoutIngredientdetailSkintypeAbstractBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIngredientdetailSkintypeAbstractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result type is inferred from the generic return of DataBindingUtil.inflate, so no
        // cast is needed here, unlike in bind.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_skintype_abstract, root, attachToRoot);
    }

    public static LayoutIngredientdetailSkintypeAbstractBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back detached and gets no layout
        // params from its root element's layout_ attributes.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_skintype_abstract, null, false);
    }

    public static LayoutIngredientdetailSkintypeAbstractBinding bind(View view) {
        return (LayoutIngredientdetailSkintypeAbstractBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ingredientdetail_skintype_abstract);
    }
}
