/*
 * Lets callers inflate or bind this layout through static helpers. Each helper hands this layout's
 * id to the data binding library, which builds the concrete class. The constructor forwards its
 * arguments unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentIngredientdetailPurposeGroupBinding that its users see: the views and variables of layout fragment_ingredientdetail_purpose_group, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentIngredientdetailPurposeGroupBindingBase extends ViewDataBinding {

    protected FragmentIngredientdetailPurposeGroupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentIngredientdetailPurposeGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredientdetail_purpose_group, root, attachToRoot);
    }

    public static FragmentIngredientdetailPurposeGroupBinding inflate(LayoutInflater inflater) {
        // Without a parent, the view is not attached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredientdetail_purpose_group, null, false);
    }

    public static FragmentIngredientdetailPurposeGroupBinding bind(View view) {
        // Passes a null binding component; the cast holds only for a view inflated from this
        // layout.
        return (FragmentIngredientdetailPurposeGroupBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_ingredientdetail_purpose_group);
    }
}
