/*
 * Exposes static factories for item_goods_select_action_sheet: inflate with an optional parent,
 * inflate detached, or bind a view inflated from that layout. Each returns the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsSelectActionSheetBinding that its users see: the views and variables of layout item_goods_select_action_sheet, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsSelectActionSheetBindingBase extends ViewDataBinding {

    protected GoodsSelectActionSheetBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsSelectActionSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_select_action_sheet, root, attachToRoot);
    }

    public static GoodsSelectActionSheetBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attach false.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_select_action_sheet, null, false);
    }

    public static GoodsSelectActionSheetBinding bind(View view) {
        // The component argument is null, and the cast narrows the base call's ViewDataBinding
        // result to this layout's class.
        return (GoodsSelectActionSheetBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_select_action_sheet);
    }
}
