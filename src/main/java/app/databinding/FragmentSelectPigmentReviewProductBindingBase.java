/*
 * Supplies FragmentSelectPigmentReviewProductBinding instances for layout
 * fragment_select_pigment_review_product: the inflate overloads go through DataBindingUtil with
 * that layout id, and bind attaches to views already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSelectPigmentReviewProductBinding that its users see: the views and variables of layout fragment_select_pigment_review_product, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSelectPigmentReviewProductBindingBase extends ViewDataBinding {

    /**
     * Forwards the watched-field count; the subclass passes 0.
     */
    protected FragmentSelectPigmentReviewProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * With attachToRoot false, root only lends layout parameters and the views are not added to
     * it.
     */
    public static FragmentSelectPigmentReviewProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_pigment_review_product, root, attachToRoot);
    }

    /**
     * No parent and no attaching.
     */
    public static FragmentSelectPigmentReviewProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_pigment_review_product, null, false);
    }

    /**
     * The cast relies on the binding built for this layout id being this class.
     */
    public static FragmentSelectPigmentReviewProductBinding bind(View view) {
        return (FragmentSelectPigmentReviewProductBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_select_pigment_review_product);
    }
}
