/*
 * Gives static entry points for layout_product_review_footer that return a
 * LayoutProductReviewFooterBinding. The two inflate overloads build a new tree through
 * DataBindingUtil, and bind adopts an inflated one. The protected constructor passes the
 * subclass's arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutProductReviewFooterBinding that its users see: the views and variables of layout layout_product_review_footer, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutProductReviewFooterBindingBase extends ViewDataBinding {

    protected LayoutProductReviewFooterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutProductReviewFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return type is inferred from the generic inflate. attachToRoot selects whether root
        // receives the view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_review_footer, root, attachToRoot);
    }

    public static LayoutProductReviewFooterBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent view.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_product_review_footer, null, false);
    }

    public static LayoutProductReviewFooterBinding bind(View view) {
        // Passes no binding component and casts to the concrete binding class.
        return (LayoutProductReviewFooterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_product_review_footer);
    }
}
