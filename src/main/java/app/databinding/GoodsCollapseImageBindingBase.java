package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsCollapseImageBinding that its users see: the views and variables of layout item_goods_collapse_image, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsCollapseImageBindingBase extends ViewDataBinding {

    protected GoodsCollapseImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsCollapseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_collapse_image, root, attachToRoot);
    }

    public static GoodsCollapseImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_collapse_image, null, false);
    }

    public static GoodsCollapseImageBinding bind(View view) {
        return (GoodsCollapseImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_collapse_image);
    }
}
