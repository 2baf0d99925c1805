/*
 * Static factories inflate layout item_search_query_autocomplete_brand_category through
 * DataBindingUtil, or attach a binding to a view already inflated from it. Each returns the
 * concrete ItemSearchQueryAutocompleteBrandCategoryBinding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSearchQueryAutocompleteBrandCategoryBinding that its users see: the views and variables of layout item_search_query_autocomplete_brand_category, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSearchQueryAutocompleteBrandCategoryBindingBase extends ViewDataBinding {

    protected ItemSearchQueryAutocompleteBrandCategoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSearchQueryAutocompleteBrandCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; with true, the new view is
        // also added to root as a child.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_query_autocomplete_brand_category, root, attachToRoot);
    }

    public static ItemSearchQueryAutocompleteBrandCategoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_query_autocomplete_brand_category, null, false);
    }

    public static ItemSearchQueryAutocompleteBrandCategoryBinding bind(View view) {
        // The null component means no DataBindingComponent is supplied, and the cast holds only
        // when the view was inflated from this layout.
        return (ItemSearchQueryAutocompleteBrandCategoryBinding) ViewDataBinding.bind(null, view, LayoutIds.item_search_query_autocomplete_brand_category);
    }
}
