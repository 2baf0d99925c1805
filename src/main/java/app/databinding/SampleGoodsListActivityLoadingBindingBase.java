/*
 * Supplies the public entry points for the loading layout's binding: two ways to inflate it
 * through DataBindingUtil, and one way to wrap a view already inflated from it, all keyed on the
 * same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SampleGoodsListActivityLoadingBinding that its users see: the views and variables of layout layout_sample_goods_list_activity_loading, and the
 * ways to inflate or bind it.
 */
public abstract class SampleGoodsListActivityLoadingBindingBase extends ViewDataBinding {

    protected SampleGoodsListActivityLoadingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot true the view is added to root; when root is non-null, its layout params
     * shape the view either way.
     */
    public static SampleGoodsListActivityLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_list_activity_loading, root, attachToRoot);
    }

    public static SampleGoodsListActivityLoadingBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the view is inflated detached and its layout params from
        // the XML are not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_sample_goods_list_activity_loading, null, false);
    }

    public static SampleGoodsListActivityLoadingBinding bind(View view) {
        return (SampleGoodsListActivityLoadingBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_sample_goods_list_activity_loading);
    }
}
