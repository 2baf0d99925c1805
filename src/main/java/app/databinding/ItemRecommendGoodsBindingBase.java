package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemRecommendGoodsBinding that its users see: the views and variables of layout item_recommend_goods, and the
 * ways to inflate or bind it.
 */
public abstract class ItemRecommendGoodsBindingBase extends ViewDataBinding {

    protected ItemRecommendGoodsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemRecommendGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommend_goods, root, attachToRoot);
    }

    public static ItemRecommendGoodsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_recommend_goods, null, false);
    }

    public static ItemRecommendGoodsBinding bind(View view) {
        return (ItemRecommendGoodsBinding) ViewDataBinding.bind(null, view, LayoutIds.item_recommend_goods);
    }
}
