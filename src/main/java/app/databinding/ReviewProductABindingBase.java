package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ReviewProductABinding that its users see: the views and variables of layout layout_review_product_a, and the
 * ways to inflate or bind it.
 */
public abstract class ReviewProductABindingBase extends ViewDataBinding {

    protected ReviewProductABindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ReviewProductABinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_product_a, root, attachToRoot);
    }

    public static ReviewProductABinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_review_product_a, null, false);
    }

    public static ReviewProductABinding bind(View view) {
        return (ReviewProductABinding) ViewDataBinding.bind(null, view, LayoutIds.layout_review_product_a);
    }
}
