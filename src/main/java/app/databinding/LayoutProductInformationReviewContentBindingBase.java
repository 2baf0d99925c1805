/*
 * Gives static inflate and bind entry points for layout_product_information_review_content. Each
 * one hands back a LayoutProductInformationReviewContentBinding. Inflation uses DataBindingUtil
 * with the layout id, while bind wraps a view that already exists. The protected constructor
 * forwards the subclass's component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductInformationReviewContentBinding that its users see: the views and variables of layout layout_product_information_review_content, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductInformationReviewContentBindingBase extends ViewDataBinding {

    protected LayoutProductInformationReviewContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductInformationReviewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil.inflate infers the concrete return type. attachToRoot
        // chooses whether the tree is added under root.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_information_review_content, root, attachToRoot);
    }

    public static LayoutProductInformationReviewContentBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller places the root view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_information_review_content, null, false);
    }

    public static LayoutProductInformationReviewContentBinding bind(View view) {
        // The null first argument means no binding component, and the result is cast to the
        // concrete type.
        return (LayoutProductInformationReviewContentBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_information_review_content);
    }
}
