/*
 * Factory methods create or attach the binding of layout item_similar_ingredient_product. The
 * inflate overloads let DataBindingUtil inflate the layout and build the binding, and bind
 * attaches one to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientProductBinding that its users see: the views and variables of layout item_similar_ingredient_product, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarIngredientProductBindingBase extends ViewDataBinding {

    protected ItemSimilarIngredientProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarIngredientProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id selects which binding DataBindingUtil builds, and the result is returned
        // typed as ItemSimilarIngredientProductBinding.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product, root, attachToRoot);
    }

    public static ItemSimilarIngredientProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product, null, false);
    }

    /**
     * Null as the first argument means no DataBindingComponent, and the cast holds only when the
     * view was inflated from this layout.
     */
    public static ItemSimilarIngredientProductBinding bind(View view) {
        return (ItemSimilarIngredientProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_product);
    }
}
