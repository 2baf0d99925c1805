package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSearchProductBinding that its users see: the views and variables of layout item_search_product, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSearchProductBindingBase extends ViewDataBinding {

    protected ItemSearchProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSearchProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_product, root, attachToRoot);
    }

    public static ItemSearchProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_product, null, false);
    }

    public static ItemSearchProductBinding bind(View view) {
        return (ItemSearchProductBinding) ViewDataBinding.bind(null, view, LayoutIds.item_search_product);
    }
}
