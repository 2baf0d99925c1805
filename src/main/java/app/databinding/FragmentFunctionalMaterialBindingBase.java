/*
 * Exposes three static ways to obtain FragmentFunctionalMaterialBinding for layout
 * fragment_functional_material: inflating under a given parent, inflating detached, or binding an
 * existing view. The constructor forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentFunctionalMaterialBinding that its users see: the views and variables of layout fragment_functional_material, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentFunctionalMaterialBindingBase extends ViewDataBinding {

    protected FragmentFunctionalMaterialBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Passes root and attachToRoot on as given; when attachToRoot is false, the view is not added
     * to root.
     */
    public static FragmentFunctionalMaterialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_functional_material, root, attachToRoot);
    }

    /**
     * Same as the three-argument form with a null root and false.
     */
    public static FragmentFunctionalMaterialBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_functional_material, null, false);
    }

    /**
     * The null argument means no DataBindingComponent; the cast throws ClassCastException if the
     * binding returned is of a different class.
     */
    public static FragmentFunctionalMaterialBinding bind(View view) {
        return (FragmentFunctionalMaterialBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_functional_material);
    }
}
