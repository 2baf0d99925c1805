/*
 * Supplies the static factories for layout item_in_my_pouch_select_product, each returning the
 * concrete ItemInMyPouchSelectProductBinding. The constructor only forwards to ViewDataBinding,
 * because this class holds no views or variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemInMyPouchSelectProductBinding that its users see: the views and variables of layout item_in_my_pouch_select_product, and the
 * ways to inflate or bind it.
 */
public abstract class ItemInMyPouchSelectProductBindingBase extends ViewDataBinding {

    protected ItemInMyPouchSelectProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The result's type is inferred from the return type, so no cast is needed here.
     */
    public static ItemInMyPouchSelectProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_in_my_pouch_select_product, root, attachToRoot);
    }

    public static ItemInMyPouchSelectProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_in_my_pouch_select_product, null, false);
    }

    /**
     * ViewDataBinding.bind returns the general binding type, hence the explicit cast.
     */
    public static ItemInMyPouchSelectProductBinding bind(View view) {
        return (ItemInMyPouchSelectProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_in_my_pouch_select_product);
    }
}
