/*
 * Offers static ways to get the binding for item_goods_extend_footer_image: inflate the layout
 * through DataBindingUtil, with or without a parent, or bind a view already inflated from it. Each
 * result is typed as the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsExtendFooterImageBinding that its users see: the views and variables of layout item_goods_extend_footer_image, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsExtendFooterImageBindingBase extends ViewDataBinding {

    protected GoodsExtendFooterImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsExtendFooterImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_extend_footer_image, root, attachToRoot);
    }

    public static GoodsExtendFooterImageBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the view comes back detached, and the layout root's own
        // layout params are not applied because there is no parent to create them.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_extend_footer_image, null, false);
    }

    public static GoodsExtendFooterImageBinding bind(View view) {
        return (GoodsExtendFooterImageBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_extend_footer_image);
    }
}
