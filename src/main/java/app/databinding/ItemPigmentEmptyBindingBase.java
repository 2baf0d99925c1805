package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentEmptyBinding that its users see: the views and variables of layout item_pigment_empty, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentEmptyBindingBase extends ViewDataBinding {

    protected ItemPigmentEmptyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_empty, root, attachToRoot);
    }

    public static ItemPigmentEmptyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_empty, null, false);
    }

    public static ItemPigmentEmptyBinding bind(View view) {
        return (ItemPigmentEmptyBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_empty);
    }
}
