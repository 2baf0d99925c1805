/*
 * Static helpers produce an ItemSimilarIngredientProductCardBinding. They either inflate layout
 * item_similar_ingredient_product_card through DataBindingUtil or bind a view already made from
 * it. The constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSimilarIngredientProductCardBinding that its users see: the views and variables of layout item_similar_ingredient_product_card, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSimilarIngredientProductCardBindingBase extends ViewDataBinding {

    protected ItemSimilarIngredientProductCardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSimilarIngredientProductCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product_card, root, attachToRoot);
    }

    public static ItemSimilarIngredientProductCardBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the returned root is detached and has no layout params from a
        // parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_similar_ingredient_product_card, null, false);
    }

    public static ItemSimilarIngredientProductCardBinding bind(View view) {
        // The view must have been inflated from this layout for the cast to the card binding to
        // hold.
        return (ItemSimilarIngredientProductCardBinding) ViewDataBinding.bind(null, view, LayoutIds.item_similar_ingredient_product_card);
    }
}
