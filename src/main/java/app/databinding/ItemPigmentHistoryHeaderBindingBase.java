/*
 * Supplies the static ways to get an ItemPigmentHistoryHeaderBinding for layout
 * item_pigment_history_header: inflate that layout through DataBindingUtil, or bind a view already
 * inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemPigmentHistoryHeaderBinding that its users see: the views and variables of layout item_pigment_history_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemPigmentHistoryHeaderBindingBase extends ViewDataBinding {

    /**
     * The subclass calls this with zero local fields, and the count goes to ViewDataBinding
     * unchanged.
     */
    protected ItemPigmentHistoryHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemPigmentHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_history_header, root, attachToRoot);
    }

    /**
     * Inflates with no parent and unattached, the same as calling the three-argument form with
     * null and false.
     */
    public static ItemPigmentHistoryHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_pigment_history_header, null, false);
    }

    public static ItemPigmentHistoryHeaderBinding bind(View view) {
        return (ItemPigmentHistoryHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_pigment_history_header);
    }
}
