/*
 * Offers static entry points that inflate layout_similar_ingredient_product_price through the data
 * binding library, or bind a view already built from it, and return the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SimilarIngredientProductPriceBinding that its users see: the views and variables of layout layout_similar_ingredient_product_price, and the
 * ways to inflate or bind it.
 */
public abstract class SimilarIngredientProductPriceBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable fields the subclass tracks.
     */
    protected SimilarIngredientProductPriceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SimilarIngredientProductPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_similar_ingredient_product_price, root, attachToRoot);
    }

    public static SimilarIngredientProductPriceBinding inflate(LayoutInflater inflater) {
        // A null parent and false keep the inflated root detached, with no parent layout params
        // applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_similar_ingredient_product_price, null, false);
    }

    public static SimilarIngredientProductPriceBinding bind(View view) {
        // The cast throws ClassCastException if this layout id maps to another binding class.
        return (SimilarIngredientProductPriceBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_similar_ingredient_product_price);
    }
}
