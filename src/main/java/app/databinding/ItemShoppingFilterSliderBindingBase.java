package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemShoppingFilterSliderBinding that its users see: the views and variables of layout item_shopping_filter_slider, and the
 * ways to inflate or bind it.
 */
public abstract class ItemShoppingFilterSliderBindingBase extends ViewDataBinding {

    protected ItemShoppingFilterSliderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemShoppingFilterSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_slider, root, attachToRoot);
    }

    public static ItemShoppingFilterSliderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_slider, null, false);
    }

    public static ItemShoppingFilterSliderBinding bind(View view) {
        return (ItemShoppingFilterSliderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_shopping_filter_slider);
    }
}
