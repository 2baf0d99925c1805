/*
 * Gives the static ways to obtain an ItemSampleGoodsListHeaderBinding. Each either inflates the
 * layout through DataBindingUtil, with or without a parent, or binds a view already inflated from
 * it. Every route names the same LayoutIds entry, so the library builds the subclass that the
 * generic returns and the cast expect.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSampleGoodsListHeaderBinding that its users see: the views and variables of layout item_sample_goods_list_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSampleGoodsListHeaderBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected ItemSampleGoodsListHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSampleGoodsListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_header, root, attachToRoot);
    }

    /**
     * With a null parent and no attach, the root's layout params are not resolved against any
     * container.
     */
    public static ItemSampleGoodsListHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_sample_goods_list_header, null, false);
    }

    /**
     * The cast assumes the view came from this layout.
     */
    public static ItemSampleGoodsListHeaderBinding bind(View view) {
        return (ItemSampleGoodsListHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_sample_goods_list_header);
    }
}
