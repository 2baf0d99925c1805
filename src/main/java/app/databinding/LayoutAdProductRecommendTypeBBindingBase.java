/*
 * Gives callers three ways to get the concrete binding, and each passes this layout's id to the
 * data binding library. Two of them inflate the layout fresh, and one wraps a view that is already
 * inflated. Subclasses pass their watched-field count through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutAdProductRecommendTypeBBinding that its users see: the views and variables of layout layout_ad_product_recommend_type_b, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutAdProductRecommendTypeBBindingBase extends ViewDataBinding {

    protected LayoutAdProductRecommendTypeBBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutAdProductRecommendTypeBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_product_recommend_type_b, root, attachToRoot);
    }

    public static LayoutAdProductRecommendTypeBBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view group itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_ad_product_recommend_type_b, null, false);
    }

    public static LayoutAdProductRecommendTypeBBinding bind(View view) {
        // The cast holds only when view is the root inflated from this layout.
        return (LayoutAdProductRecommendTypeBBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_ad_product_recommend_type_b);
    }
}
