package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsBinding that its users see: the views and variables of layout item_goods, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsBindingBase extends ViewDataBinding {

    protected GoodsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods, root, attachToRoot);
    }

    public static GoodsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods, null, false);
    }

    public static GoodsBinding bind(View view) {
        return (GoodsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods);
    }
}
