/*
 * Gives the ways to obtain a FragmentSelectedReviewProductBinding for layout
 * fragment_selected_review_product, using the layout id from LayoutIds: two inflate overloads go
 * through DataBindingUtil, and bind attaches to an existing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSelectedReviewProductBinding that its users see: the views and variables of layout fragment_selected_review_product, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSelectedReviewProductBindingBase extends ViewDataBinding {

    /**
     * The arguments pass unchanged to ViewDataBinding; this class stores no views itself.
     */
    protected FragmentSelectedReviewProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is left detached.
     */
    public static FragmentSelectedReviewProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_selected_review_product, root, attachToRoot);
    }

    /**
     * Passes a null parent and false, so the inflated root has no parent.
     */
    public static FragmentSelectedReviewProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_selected_review_product, null, false);
    }

    /**
     * Takes a view already inflated from this layout; the cast throws ClassCastException if the
     * binding made for it is of another class.
     */
    public static FragmentSelectedReviewProductBinding bind(View view) {
        return (FragmentSelectedReviewProductBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_selected_review_product);
    }
}
