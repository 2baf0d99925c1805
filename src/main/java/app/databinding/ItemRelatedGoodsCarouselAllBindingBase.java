/*
 * Provides the typed static ways to obtain the binding for layout item_related_goods_carousel_all,
 * through DataBindingUtil.inflate or through bind on an existing view. Both return
 * ItemRelatedGoodsCarouselAllBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemRelatedGoodsCarouselAllBinding that its users see: the views and variables of layout item_related_goods_carousel_all, and the
 * ways to inflate or bind it.
 */
public abstract class ItemRelatedGoodsCarouselAllBindingBase extends ViewDataBinding {

    /**
     * Receives the number of observable fields from the subclass, which is 0 here.
     */
    protected ItemRelatedGoodsCarouselAllBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemRelatedGoodsCarouselAllBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_related_goods_carousel_all, root, attachToRoot);
    }

    public static ItemRelatedGoodsCarouselAllBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false return the view unattached.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_related_goods_carousel_all, null, false);
    }

    public static ItemRelatedGoodsCarouselAllBinding bind(View view) {
        // Passes no binding component. The cast holds only if the view came from this layout.
        return (ItemRelatedGoodsCarouselAllBinding) ViewDataBinding.bind(null, view, LayoutIds.item_related_goods_carousel_all);
    }
}
