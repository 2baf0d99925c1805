package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityProductDetailBinding that its users see: the views and variables of layout activity_product_detail, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityProductDetailBindingBase extends ViewDataBinding {

    protected ActivityProductDetailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_detail, root, attachToRoot);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_product_detail, null, false);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return (ActivityProductDetailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_product_detail);
    }
}
