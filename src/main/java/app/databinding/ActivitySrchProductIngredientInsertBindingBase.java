package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySrchProductIngredientInsertBinding that its users see: the views and variables of layout activity_srch_product_ingredient_insert, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySrchProductIngredientInsertBindingBase extends ViewDataBinding {

    protected ActivitySrchProductIngredientInsertBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySrchProductIngredientInsertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_srch_product_ingredient_insert, root, attachToRoot);
    }

    public static ActivitySrchProductIngredientInsertBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_srch_product_ingredient_insert, null, false);
    }

    public static ActivitySrchProductIngredientInsertBinding bind(View view) {
        return (ActivitySrchProductIngredientInsertBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_srch_product_ingredient_insert);
    }
}
