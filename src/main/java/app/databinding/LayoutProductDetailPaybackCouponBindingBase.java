/*
 * Offers typed ways to inflate the payback coupon layout or bind an existing view of it; each call
 * delegates to the data binding library with this layout's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductDetailPaybackCouponBinding that its users see: the views and variables of layout layout_product_detail_payback_coupon, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductDetailPaybackCouponBindingBase extends ViewDataBinding {

    protected LayoutProductDetailPaybackCouponBindingBase(Object bindingComponent, View root, int localFieldCount) {
        // Forwards unchanged; the concrete binding passes 0 local fields.
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductDetailPaybackCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_detail_payback_coupon, root, attachToRoot);
    }

    public static LayoutProductDetailPaybackCouponBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root gets no layout params from its layout_ attributes, and
        // the caller must attach the view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_detail_payback_coupon, null, false);
    }

    public static LayoutProductDetailPaybackCouponBinding bind(View view) {
        // The binding component is null, and the cast holds only for a view from this layout.
        return (LayoutProductDetailPaybackCouponBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_detail_payback_coupon);
    }
}
