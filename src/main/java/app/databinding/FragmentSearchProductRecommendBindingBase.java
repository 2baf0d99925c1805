/*
 * Entry points returning a FragmentSearchProductRecommendBinding for layout
 * fragment_search_product_recommend: two inflate overloads through DataBindingUtil, and bind for a
 * view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSearchProductRecommendBinding that its users see: the views and variables of layout fragment_search_product_recommend, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSearchProductRecommendBindingBase extends ViewDataBinding {

    /**
     * Passes the watched-field count up; the subclass uses 0.
     */
    protected FragmentSearchProductRecommendBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * When attachToRoot is false, root is used only to build layout parameters.
     */
    public static FragmentSearchProductRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_product_recommend, root, attachToRoot);
    }

    /**
     * Same as passing a null parent and false.
     */
    public static FragmentSearchProductRecommendBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_product_recommend, null, false);
    }

    /**
     * Passes no binding component and casts to the binding class of this layout id.
     */
    public static FragmentSearchProductRecommendBinding bind(View view) {
        return (FragmentSearchProductRecommendBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_search_product_recommend);
    }
}
