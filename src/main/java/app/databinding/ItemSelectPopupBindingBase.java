package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSelectPopupBinding that its users see: the views and variables of layout item_select_popup, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSelectPopupBindingBase extends ViewDataBinding {

    protected ItemSelectPopupBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSelectPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_select_popup, root, attachToRoot);
    }

    public static ItemSelectPopupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_select_popup, null, false);
    }

    public static ItemSelectPopupBinding bind(View view) {
        return (ItemSelectPopupBinding) ViewDataBinding.bind(null, view, LayoutIds.item_select_popup);
    }
}
