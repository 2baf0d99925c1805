/*
 * Binds one layout id to the concrete binding class for callers. The two inflate overloads differ
 * only in whether a parent and attach choice are given, and bind wraps views already inflated; the
 * generic library result is narrowed at each return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of LayoutCustomTabSearchProductRecommendBinding that its users see: the views and variables of layout layout_custom_tab_search_product_recommend, and the
 * ways to inflate or bind it.
 */
public abstract class LayoutCustomTabSearchProductRecommendBindingBase extends ViewDataBinding {

    protected LayoutCustomTabSearchProductRecommendBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static LayoutCustomTabSearchProductRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; false only uses root for layout
        // params.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_custom_tab_search_product_recommend, root, attachToRoot);
    }

    public static LayoutCustomTabSearchProductRecommendBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is detached and has no parent layout params until the caller
        // adds it.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_custom_tab_search_product_recommend, null, false);
    }

    public static LayoutCustomTabSearchProductRecommendBinding bind(View view) {
        // The cast narrows the library's generic binding to this layout's class.
        return (LayoutCustomTabSearchProductRecommendBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_custom_tab_search_product_recommend);
    }
}
