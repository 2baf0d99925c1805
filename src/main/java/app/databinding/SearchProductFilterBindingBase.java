package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of SearchProductFilterBinding that its users see: the views and variables of layout layout_search_product_filter, and the
 * ways to inflate or bind it.
 */
public abstract class SearchProductFilterBindingBase extends ViewDataBinding {

    protected SearchProductFilterBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SearchProductFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_filter, root, attachToRoot);
    }

    public static SearchProductFilterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.layout_search_product_filter, null, false);
    }

    public static SearchProductFilterBinding bind(View view) {
        return (SearchProductFilterBinding) ViewDataBinding.bind(null, view, LayoutIds.layout_search_product_filter);
    }
}
