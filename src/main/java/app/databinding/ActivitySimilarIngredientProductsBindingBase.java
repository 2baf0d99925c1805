/*
 * Provides the static entry points for activity_similar_ingredient_products. The inflate overloads
 * route through DataBindingUtil with that layout id, and bind attaches to an inflated view; each
 * returns the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySimilarIngredientProductsBinding that its users see: the views and variables of layout activity_similar_ingredient_products, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySimilarIngredientProductsBindingBase extends ViewDataBinding {

    protected ActivitySimilarIngredientProductsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySimilarIngredientProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_products, root, attachToRoot);
    }

    public static ActivitySimilarIngredientProductsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_similar_ingredient_products, null, false);
    }

    public static ActivitySimilarIngredientProductsBinding bind(View view) {
        // A binding of another class for this view makes the cast throw ClassCastException.
        return (ActivitySimilarIngredientProductsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_similar_ingredient_products);
    }
}
