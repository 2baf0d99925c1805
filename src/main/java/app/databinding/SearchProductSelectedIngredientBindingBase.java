/*
 * Collects the static entry points for layout_search_product_selected_ingredient: inflation
 * through DataBindingUtil, into a parent or detached, and wrapping a view already inflated from
 * that layout, all returning the concrete binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SearchProductSelectedIngredientBinding that its users see: the views and variables of layout layout_search_product_selected_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class SearchProductSelectedIngredientBindingBase extends ViewDataBinding {

    protected SearchProductSelectedIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SearchProductSelectedIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null; when given, its layout params shape the view whether or not it is
        // attached.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_selected_ingredient, root, attachToRoot);
    }

    public static SearchProductSelectedIngredientBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_selected_ingredient, null, false);
    }

    public static SearchProductSelectedIngredientBinding bind(View view) {
        return (SearchProductSelectedIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_search_product_selected_ingredient);
    }
}
