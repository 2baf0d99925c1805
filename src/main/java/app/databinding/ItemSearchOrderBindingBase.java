package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSearchOrderBinding that its users see: the views and variables of layout item_search_order, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSearchOrderBindingBase extends ViewDataBinding {

    protected ItemSearchOrderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSearchOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_order, root, attachToRoot);
    }

    public static ItemSearchOrderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_order, null, false);
    }

    public static ItemSearchOrderBinding bind(View view) {
        return (ItemSearchOrderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_search_order);
    }
}
