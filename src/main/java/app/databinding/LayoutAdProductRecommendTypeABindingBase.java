/*
 * Static factories that inflate layout_ad_product_recommend_type_a, or wrap an already inflated
 * view of it, and return the concrete LayoutAdProductRecommendTypeABinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdProductRecommendTypeABinding that its users see: the views and variables of layout layout_ad_product_recommend_type_a, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdProductRecommendTypeABindingBase extends ViewDataBinding {

    /**
     * Subclasses hand their component, root view and observed field count straight to
     * ViewDataBinding.
     */
    protected LayoutAdProductRecommendTypeABindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot true, the new view is added to root; otherwise a non-null root only
     * supplies its layout params.
     */
    public static LayoutAdProductRecommendTypeABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_product_recommend_type_a, root, attachToRoot);
    }

    public static LayoutAdProductRecommendTypeABinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_product_recommend_type_a, null, false);
    }

    /**
     * No binding component is passed, and the cast assumes view is this layout's root.
     */
    public static LayoutAdProductRecommendTypeABinding bind(View view) {
        return (LayoutAdProductRecommendTypeABinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_product_recommend_type_a);
    }
}
