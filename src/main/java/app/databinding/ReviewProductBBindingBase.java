package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewProductBBinding that its users see: the views and variables of layout layout_review_product_b, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewProductBBindingBase extends ViewDataBinding {

    protected ReviewProductBBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewProductBBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_product_b, root, attachToRoot);
    }

    public static ReviewProductBBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_product_b, null, false);
    }

    public static ReviewProductBBinding bind(View view) {
        return (ReviewProductBBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_product_b);
    }
}
