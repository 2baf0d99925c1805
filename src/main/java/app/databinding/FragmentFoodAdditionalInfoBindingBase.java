/*
 * Gives FragmentFoodAdditionalInfoBinding three static factories for layout
 * fragment_food_additional_info, two that inflate it and one that binds an existing view. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentFoodAdditionalInfoBinding that its users see: the views and variables of layout fragment_food_additional_info, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentFoodAdditionalInfoBindingBase extends ViewDataBinding {

    protected FragmentFoodAdditionalInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Forwards both arguments unchanged; with attachToRoot false, root is used only for layout
     * parameters.
     */
    public static FragmentFoodAdditionalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_food_additional_info, root, attachToRoot);
    }

    /**
     * Uses a null parent and false, so the returned root view is detached.
     */
    public static FragmentFoodAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_food_additional_info, null, false);
    }

    /**
     * No DataBindingComponent is passed; the cast throws ClassCastException if the resulting
     * binding is of another class.
     */
    public static FragmentFoodAdditionalInfoBinding bind(View view) {
        return (FragmentFoodAdditionalInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_food_additional_info);
    }
}
