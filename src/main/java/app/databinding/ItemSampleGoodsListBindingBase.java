package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsListBinding that its users see: the views and variables of layout item_sample_goods_list, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsListBindingBase extends ViewDataBinding {

    protected ItemSampleGoodsListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list, root, attachToRoot);
    }

    public static ItemSampleGoodsListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list, null, false);
    }

    public static ItemSampleGoodsListBinding bind(View view) {
        return (ItemSampleGoodsListBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_list);
    }
}
