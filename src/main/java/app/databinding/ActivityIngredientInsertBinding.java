/*
 * Exposes the Compose host view of layout activity_srch_product_ingredient_insert and the ways to
 * inflate or bind that layout. A subclass passes the view it found into the constructor, which
 * stores it in a final field. Each factory method asks the data binding library for the layout by
 * id and returns the result typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySrchProductIngredientInsertBinding that its users see: the Compose host of
 * the top bar.
 */
public abstract class ActivityIngredientInsertBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor from whatever view the subclass supplies.
     */
    public final ComposeView topBar;

    protected ActivityIngredientInsertBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView topBar) {
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
    }

    public static ActivityIngredientInsertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_srch_product_ingredient_insert, root, attachToRoot);
    }

    public static ActivityIngredientInsertBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_srch_product_ingredient_insert, null, false);
    }

    public static ActivityIngredientInsertBinding bind(View view) {
        return (ActivityIngredientInsertBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_srch_product_ingredient_insert);
    }
}
