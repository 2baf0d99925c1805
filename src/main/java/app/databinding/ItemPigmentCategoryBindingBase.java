package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentCategoryBinding that its users see: the views and variables of layout item_pigment_category, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentCategoryBindingBase extends ViewDataBinding {

    protected ItemPigmentCategoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_category, root, attachToRoot);
    }

    public static ItemPigmentCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_category, null, false);
    }

    public static ItemPigmentCategoryBinding bind(View view) {
        return (ItemPigmentCategoryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_category);
    }
}
