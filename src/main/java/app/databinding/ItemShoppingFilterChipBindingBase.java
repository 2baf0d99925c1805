package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemShoppingFilterChipBinding that its users see: the views and variables of layout item_shopping_filter_chip, and the
 * ways to inflate or bind it.
 */
public abstract class ItemShoppingFilterChipBindingBase extends ViewDataBinding {

    protected ItemShoppingFilterChipBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemShoppingFilterChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_chip, root, attachToRoot);
    }

    public static ItemShoppingFilterChipBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_shopping_filter_chip, null, false);
    }

    public static ItemShoppingFilterChipBinding bind(View view) {
        return (ItemShoppingFilterChipBinding) ViewDataBinding.bind(null, view, LayoutIds.item_shopping_filter_chip);
    }
}
