/*
 * Gives callers the ways to create or attach a binding for activity_sample_goods_list. It declares
 * no views or variables of its own, and the protected constructor only passes its arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySampleGoodsListBinding that its users see: the views and variables of layout activity_sample_goods_list, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySampleGoodsListBindingBase extends ViewDataBinding {

    protected ActivitySampleGoodsListBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySampleGoodsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view stays
        // detached.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_sample_goods_list, root, attachToRoot);
    }

    public static ActivitySampleGoodsListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_sample_goods_list, null, false);
    }

    public static ActivitySampleGoodsListBinding bind(View view) {
        // Passes no binding component. The cast holds only for a view inflated from this layout.
        return (ActivitySampleGoodsListBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_sample_goods_list);
    }
}
