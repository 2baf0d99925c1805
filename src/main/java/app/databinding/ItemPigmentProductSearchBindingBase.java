/*
 * Each entry point hands the layout id to the data binding library, which builds the concrete
 * ItemPigmentProductSearchBinding. The two inflate forms differ only in the parent they pass and
 * whether the new root is attached to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentProductSearchBinding that its users see: the views and variables of layout item_pigment_product_search, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentProductSearchBindingBase extends ViewDataBinding {

    protected ItemPigmentProductSearchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentProductSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_product_search, root, attachToRoot);
    }

    public static ItemPigmentProductSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated root gets no layout params from a
        // parent.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_product_search, null, false);
    }

    public static ItemPigmentProductSearchBinding bind(View view) {
        // Binds a view that is already inflated. The result is cast, so the view should be the
        // root of this layout.
        return (ItemPigmentProductSearchBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_product_search);
    }
}
