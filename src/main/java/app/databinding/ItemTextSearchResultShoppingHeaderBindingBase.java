/*
 * Static factories that inflate layout item_text_search_result_shopping_header, or wrap a view
 * already inflated from it, and return the concrete ItemTextSearchResultShoppingHeaderBinding that
 * carries the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemTextSearchResultShoppingHeaderBinding that its users see: the views and variables of layout item_text_search_result_shopping_header, and the
 * ways to inflate or bind it.
 */
public abstract class ItemTextSearchResultShoppingHeaderBindingBase extends ViewDataBinding {

    protected ItemTextSearchResultShoppingHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemTextSearchResultShoppingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_text_search_result_shopping_header, root, attachToRoot);
    }

    public static ItemTextSearchResultShoppingHeaderBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the new view is not attached and layout params from the layout's
        // root element are not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.item_text_search_result_shopping_header, null, false);
    }

    public static ItemTextSearchResultShoppingHeaderBinding bind(View view) {
        // Passes no binding component; the cast holds only when view is this layout's root.
        return (ItemTextSearchResultShoppingHeaderBinding) ViewDataBinding.bind(null, view, LayoutIds.item_text_search_result_shopping_header);
    }
}
