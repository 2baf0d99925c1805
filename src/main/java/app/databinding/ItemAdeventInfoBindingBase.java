package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemAdeventInfoBinding that its users see: the views and variables of layout item_adevent_info, and the
 * ways to inflate or bind it.
 */
public abstract class ItemAdeventInfoBindingBase extends ViewDataBinding {

    protected ItemAdeventInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemAdeventInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adevent_info, root, attachToRoot);
    }

    public static ItemAdeventInfoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_adevent_info, null, false);
    }

    public static ItemAdeventInfoBinding bind(View view) {
        return (ItemAdeventInfoBinding) ViewDataBinding.bind(null, view, LayoutIds.item_adevent_info);
    }
}
