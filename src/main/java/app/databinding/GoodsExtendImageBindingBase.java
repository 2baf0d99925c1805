package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsExtendImageBinding that its users see: the views and variables of layout item_goods_extend_image, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsExtendImageBindingBase extends ViewDataBinding {

    protected GoodsExtendImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsExtendImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_extend_image, root, attachToRoot);
    }

    public static GoodsExtendImageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_extend_image, null, false);
    }

    public static GoodsExtendImageBinding bind(View view) {
        return (GoodsExtendImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_extend_image);
    }
}
