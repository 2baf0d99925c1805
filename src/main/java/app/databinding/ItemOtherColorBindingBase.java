package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemOtherColorBinding that its users see: the views and variables of layout item_other_color, and the
 * ways to inflate or bind it.
 */
public abstract class ItemOtherColorBindingBase extends ViewDataBinding {

    protected ItemOtherColorBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemOtherColorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_other_color, root, attachToRoot);
    }

    public static ItemOtherColorBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_other_color, null, false);
    }

    public static ItemOtherColorBinding bind(View view) {
        return (ItemOtherColorBinding) ViewDataBinding.bind(null, view, LayoutIds.item_other_color);
    }
}
