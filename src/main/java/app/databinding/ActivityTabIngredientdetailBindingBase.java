package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityTabIngredientdetailBinding that its users see: the views and variables of layout activity_tab_ingredientdetail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityTabIngredientdetailBindingBase extends ViewDataBinding {

    protected ActivityTabIngredientdetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityTabIngredientdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_tab_ingredientdetail, root, attachToRoot);
    }

    public static ActivityTabIngredientdetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_tab_ingredientdetail, null, false);
    }

    public static ActivityTabIngredientdetailBinding bind(View view) {
        return (ActivityTabIngredientdetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_tab_ingredientdetail);
    }
}
