package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemIngredientNoticeBinding that its users see: the views and variables of layout item_ingredient_notice, and the
 * ways to inflate or bind it.
 */
public abstract class ItemIngredientNoticeBindingBase extends ViewDataBinding {

    protected ItemIngredientNoticeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemIngredientNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ingredient_notice, root, attachToRoot);
    }

    public static ItemIngredientNoticeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_ingredient_notice, null, false);
    }

    public static ItemIngredientNoticeBinding bind(View view) {
        return (ItemIngredientNoticeBinding) ViewDataBinding.bind(null, view, LayoutIds.item_ingredient_notice);
    }
}
