/*
 * Static factory methods for layout layout_item_award_product_price that delegate to the Android
 * data binding library and return LayoutItemAwardProductPriceBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutItemAwardProductPriceBinding that its users see: the views and variables of layout layout_item_award_product_price, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutItemAwardProductPriceBindingBase extends ViewDataBinding {

    protected LayoutItemAwardProductPriceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // The binding component and observed-field count go straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutItemAwardProductPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_item_award_product_price, root, attachToRoot);
    }

    public static LayoutItemAwardProductPriceBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is not
        // inside any parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_item_award_product_price, null, false);
    }

    public static LayoutItemAwardProductPriceBinding bind(View view) {
        // The cast fails with ClassCastException on a binding of another class.
        return (LayoutItemAwardProductPriceBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_item_award_product_price);
    }
}
