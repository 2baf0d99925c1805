package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemInMyPouchCategoryBinding that its users see: the views and variables of layout item_in_my_pouch_category, and the
 * ways to inflate or bind it.
 */
public abstract class ItemInMyPouchCategoryBindingBase extends ViewDataBinding {

    protected ItemInMyPouchCategoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemInMyPouchCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_in_my_pouch_category, root, attachToRoot);
    }

    public static ItemInMyPouchCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_in_my_pouch_category, null, false);
    }

    public static ItemInMyPouchCategoryBinding bind(View view) {
        return (ItemInMyPouchCategoryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_in_my_pouch_category);
    }
}
