/*
 * Provides static ways to obtain the binding for item_goods_maximum_benefit_loading, either by
 * inflating the layout through DataBindingUtil or by binding an existing view. Each is typed as
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of GoodsMaximumBenefitLoadingBinding that its users see: the views and variables of layout item_goods_maximum_benefit_loading, and the
 * ways to inflate or bind it.
 */
public abstract class GoodsMaximumBenefitLoadingBindingBase extends ViewDataBinding {

    protected GoodsMaximumBenefitLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GoodsMaximumBenefitLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, and with a null root
        // nothing is attached. With false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_maximum_benefit_loading, root, attachToRoot);
    }

    public static GoodsMaximumBenefitLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_goods_maximum_benefit_loading, null, false);
    }

    public static GoodsMaximumBenefitLoadingBinding bind(View view) {
        return (GoodsMaximumBenefitLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.item_goods_maximum_benefit_loading);
    }
}
