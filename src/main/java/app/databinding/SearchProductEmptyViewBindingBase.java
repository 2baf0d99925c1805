/*
 * Gives callers the static ways to obtain the binding for layout_search_product_empty_view, either
 * inflating the layout through DataBindingUtil or wrapping a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SearchProductEmptyViewBinding that its users see: the views and variables of layout layout_search_product_empty_view, and the
 * ways to inflate or bind it.
 */
public abstract class SearchProductEmptyViewBindingBase extends ViewDataBinding {

    protected SearchProductEmptyViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SearchProductEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_empty_view, root, attachToRoot);
    }

    public static SearchProductEmptyViewBinding inflate(LayoutInflater inflater) {
        // The single-argument form leaves the view detached, with no parent to size it against.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_empty_view, null, false);
    }

    public static SearchProductEmptyViewBinding bind(View view) {
        // Casts the binding returned for this layout id to the concrete class.
        return (SearchProductEmptyViewBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_search_product_empty_view);
    }
}
