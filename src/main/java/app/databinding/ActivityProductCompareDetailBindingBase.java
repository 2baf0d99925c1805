package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductCompareDetailBinding that its users see: the views and variables of layout activity_product_compare_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductCompareDetailBindingBase extends ViewDataBinding {

    protected ActivityProductCompareDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductCompareDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_compare_detail, root, attachToRoot);
    }

    public static ActivityProductCompareDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_compare_detail, null, false);
    }

    public static ActivityProductCompareDetailBinding bind(View view) {
        return (ActivityProductCompareDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_compare_detail);
    }
}
