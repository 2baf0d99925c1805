/*
 * Entry points for the footer layout item_similar_ingredient_product_footer. Two inflate overloads
 * go through DataBindingUtil with that layout id, and bind wraps an existing view. Each returns
 * the concrete footer binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientProductFooterBinding that its users see: the views and variables of layout item_similar_ingredient_product_footer, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarIngredientProductFooterBindingBase extends ViewDataBinding {

    protected ItemSimilarIngredientProductFooterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Subclasses forward the component, the root and the observed field count; the footer
        // binding passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarIngredientProductFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout params, and
        // root may be null.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product_footer, root, attachToRoot);
    }

    public static ItemSimilarIngredientProductFooterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product_footer, null, false);
    }

    public static ItemSimilarIngredientProductFooterBinding bind(View view) {
        return (ItemSimilarIngredientProductFooterBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_product_footer);
    }
}
