package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SaleGoodsItemBinding that its users see: the views and variables of layout layout_sale_goods_item, and the
 * ways to inflate or bind it.
 */
public abstract class SaleGoodsItemBindingBase extends ViewDataBinding {

    protected SaleGoodsItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SaleGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sale_goods_item, root, attachToRoot);
    }

    public static SaleGoodsItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sale_goods_item, null, false);
    }

    public static SaleGoodsItemBinding bind(View view) {
        return (SaleGoodsItemBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sale_goods_item);
    }
}
