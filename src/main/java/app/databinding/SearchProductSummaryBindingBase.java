/*
 * Each static method uses the data binding library to turn a LayoutInflater, or a view already
 * inflated from layout_search_product_summary, into the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SearchProductSummaryBinding that its users see: the views and variables of layout layout_search_product_summary, and the
 * ways to inflate or bind it.
 */
public abstract class SearchProductSummaryBindingBase extends ViewDataBinding {

    /**
     * localFieldCount is how many observable fields the subclass tracks; the concrete binding
     * passes 0.
     */
    protected SearchProductSummaryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SearchProductSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_summary, root, attachToRoot);
    }

    public static SearchProductSummaryBinding inflate(LayoutInflater inflater) {
        // Because the parent is null and attachToRoot is false, the root stays detached and its
        // XML layout params are not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_summary, null, false);
    }

    public static SearchProductSummaryBinding bind(View view) {
        // The cast throws ClassCastException if the library maps this layout id to another binding
        // class.
        return (SearchProductSummaryBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_search_product_summary);
    }
}
