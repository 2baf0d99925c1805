/*
 * Supplies the inflate and bind entry points for layout activity_ingredient_filter and passes the
 * observed-field count up to ViewDataBinding. Both inflate overloads and bind resolve the binding
 * class through the layout id, so the result is typed as ActivityIngredientFilterBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityIngredientFilterBinding that its users see: the views and variables of layout activity_ingredient_filter, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityIngredientFilterBindingBase extends ViewDataBinding {

    protected ActivityIngredientFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * When attachToRoot is true the inflated root is added to root; otherwise root only supplies
     * layout params.
     */
    public static ActivityIngredientFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ingredient_filter, root, attachToRoot);
    }

    public static ActivityIngredientFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ingredient_filter, null, false);
    }

    public static ActivityIngredientFilterBinding bind(View view) {
        return (ActivityIngredientFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ingredient_filter);
    }
}
