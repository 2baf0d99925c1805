package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentProductDetailTabReviewIngredientBinding that its users see: the views and variables of layout fragment_product_detail_tab_review_ingredient, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentProductDetailTabReviewIngredientBindingBase extends ViewDataBinding {

    protected FragmentProductDetailTabReviewIngredientBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentProductDetailTabReviewIngredientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_review_ingredient, root, attachToRoot);
    }

    public static FragmentProductDetailTabReviewIngredientBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_product_detail_tab_review_ingredient, null, false);
    }

    public static FragmentProductDetailTabReviewIngredientBinding bind(View view) {
        return (FragmentProductDetailTabReviewIngredientBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_product_detail_tab_review_ingredient);
    }
}
