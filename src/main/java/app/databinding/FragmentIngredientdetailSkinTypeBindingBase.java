/*
 * Offers static inflate and bind entry points keyed by this layout's id, which let the data
 * binding library create the concrete class. The constructor only passes its arguments through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentIngredientdetailSkinTypeBinding that its users see: the views and variables of layout fragment_ingredientdetail_skin_type, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentIngredientdetailSkinTypeBindingBase extends ViewDataBinding {

    protected FragmentIngredientdetailSkinTypeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentIngredientdetailSkinTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether root gets the inflated view as a child.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredientdetail_skin_type, root, attachToRoot);
    }

    public static FragmentIngredientdetailSkinTypeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and gets no parent layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredientdetail_skin_type, null, false);
    }

    public static FragmentIngredientdetailSkinTypeBinding bind(View view) {
        // No binding component is given; the cast expects a view from this layout.
        return (FragmentIngredientdetailSkinTypeBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_ingredientdetail_skin_type);
    }
}
