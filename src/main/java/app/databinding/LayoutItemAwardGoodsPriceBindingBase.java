/*
 * Ways to get the binding of layout layout_item_award_goods_price: inflate it with or without a
 * parent, or bind a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutItemAwardGoodsPriceBinding that its users see: the views and variables of layout layout_item_award_goods_price, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutItemAwardGoodsPriceBindingBase extends ViewDataBinding {

    protected LayoutItemAwardGoodsPriceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutItemAwardGoodsPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the parent is used only to build layout params for the new
        // root view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_item_award_goods_price, root, attachToRoot);
    }

    public static LayoutItemAwardGoodsPriceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_item_award_goods_price, null, false);
    }

    public static LayoutItemAwardGoodsPriceBinding bind(View view) {
        // The cast raises ClassCastException if the lookup yields a binding of another class.
        return (LayoutItemAwardGoodsPriceBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_item_award_goods_price);
    }
}
