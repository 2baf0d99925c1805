package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentHistoryBinding that its users see: the views and variables of layout item_pigment_history, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentHistoryBindingBase extends ViewDataBinding {

    protected ItemPigmentHistoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_history, root, attachToRoot);
    }

    public static ItemPigmentHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_history, null, false);
    }

    public static ItemPigmentHistoryBinding bind(View view) {
        return (ItemPigmentHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_history);
    }
}
