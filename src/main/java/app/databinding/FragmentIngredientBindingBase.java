package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentIngredientBinding that its users see: the views and variables of layout fragment_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentIngredientBindingBase extends ViewDataBinding {

    protected FragmentIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredient, root, attachToRoot);
    }

    public static FragmentIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_ingredient, null, false);
    }

    public static FragmentIngredientBinding bind(View view) {
        return (FragmentIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_ingredient);
    }
}
