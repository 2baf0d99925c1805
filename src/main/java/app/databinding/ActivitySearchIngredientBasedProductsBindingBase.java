/*
 * Supplies the static ways to inflate activity_search_ingredient_based_products or bind an
 * existing view to it. The protected constructor forwards everything to ViewDataBinding, since the
 * layout has no views or variables to expose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySearchIngredientBasedProductsBinding that its users see: the views and variables of layout activity_search_ingredient_based_products, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySearchIngredientBasedProductsBindingBase extends ViewDataBinding {

    protected ActivitySearchIngredientBasedProductsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySearchIngredientBasedProductsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_ingredient_based_products, root, attachToRoot);
    }

    public static ActivitySearchIngredientBasedProductsBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller places the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_ingredient_based_products, null, false);
    }

    public static ActivitySearchIngredientBasedProductsBinding bind(View view) {
        // No binding component is passed, and the cast holds only if view was inflated from this
        // layout.
        return (ActivitySearchIngredientBasedProductsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_ingredient_based_products);
    }
}
