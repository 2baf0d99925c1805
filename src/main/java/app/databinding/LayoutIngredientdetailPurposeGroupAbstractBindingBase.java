/*
 * Static entry points that inflate layout layout_ingredientdetail_purpose_group_abstract, or bind
 * a view already inflated from it, and return its binding typed as
 * LayoutIngredientdetailPurposeGroupAbstractBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutIngredientdetailPurposeGroupAbstractBinding that its users see: the views and variables of layout layout_ingredientdetail_purpose_group_abstract, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutIngredientdetailPurposeGroupAbstractBindingBase extends ViewDataBinding {

    protected LayoutIngredientdetailPurposeGroupAbstractBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutIngredientdetailPurposeGroupAbstractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params for the inflated root; the view is added to it only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_purpose_group_abstract, root, attachToRoot);
    }

    public static LayoutIngredientdetailPurposeGroupAbstractBinding inflate(LayoutInflater inflater) {
        // With no parent the view stays detached, and the root element's layout_ attributes are
        // not turned into layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ingredientdetail_purpose_group_abstract, null, false);
    }

    public static LayoutIngredientdetailPurposeGroupAbstractBinding bind(View view) {
        // The cast throws ClassCastException if the binding produced for this view is of another
        // class.
        return (LayoutIngredientdetailPurposeGroupAbstractBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ingredientdetail_purpose_group_abstract);
    }
}
