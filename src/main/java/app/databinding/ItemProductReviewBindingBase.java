package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemProductReviewBinding that its users see: the views and variables of layout item_product_review, and the
 * ways to inflate or bind it.
 */
public abstract class ItemProductReviewBindingBase extends ViewDataBinding {

    protected ItemProductReviewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemProductReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_review, root, attachToRoot);
    }

    public static ItemProductReviewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_product_review, null, false);
    }

    public static ItemProductReviewBinding bind(View view) {
        return (ItemProductReviewBinding) ViewDataBinding.bind(null, view, LayoutIds.item_product_review);
    }
}
