package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of DicEntranceBinding that its users see: the views and variables of layout item_dic_entrance, and the
 * ways to inflate or bind it.
 */
public abstract class DicEntranceBindingBase extends ViewDataBinding {

    protected DicEntranceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DicEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dic_entrance, root, attachToRoot);
    }

    public static DicEntranceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_dic_entrance, null, false);
    }

    public static DicEntranceBinding bind(View view) {
        return (DicEntranceBinding) ViewDataBinding.bind(null, view, LayoutIds.item_dic_entrance);
    }
}
