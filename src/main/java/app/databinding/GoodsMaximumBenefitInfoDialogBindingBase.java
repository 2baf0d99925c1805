/*
 * Gives static factories for item_goods_maximum_benefit_info_dialog: two inflate forms through
 * DataBindingUtil and a bind for a view already inflated. The protected constructor forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsMaximumBenefitInfoDialogBinding that its users see: the views and variables of layout item_goods_maximum_benefit_info_dialog, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsMaximumBenefitInfoDialogBindingBase extends ViewDataBinding {

    protected GoodsMaximumBenefitInfoDialogBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsMaximumBenefitInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_maximum_benefit_info_dialog, root, attachToRoot);
    }

    public static GoodsMaximumBenefitInfoDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_maximum_benefit_info_dialog, null, false);
    }

    public static GoodsMaximumBenefitInfoDialogBinding bind(View view) {
        // No binding component is passed, and the result is cast to the concrete class because the
        // base call returns a plain ViewDataBinding.
        return (GoodsMaximumBenefitInfoDialogBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_maximum_benefit_info_dialog);
    }
}
