/*
 * Static entry points create or attach the binding for layout item_search_query_autocomplete. Both
 * inflate overloads hand that layout id to DataBindingUtil, and bind wraps a view already inflated
 * from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ItemSearchQueryAutocompleteBinding that its users see: the views and variables of layout item_search_query_autocomplete, and the
 * ways to inflate or bind it.
 */
public abstract class ItemSearchQueryAutocompleteBindingBase extends ViewDataBinding {

    /**
     * Subclasses pass the component, the root view and the count of observed local fields straight
     * through to ViewDataBinding.
     */
    protected ItemSearchQueryAutocompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemSearchQueryAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_query_autocomplete, root, attachToRoot);
    }

    /**
     * A null parent with attachToRoot false means the root gets no layout params from a parent and
     * stays detached until the caller adds it somewhere.
     */
    public static ItemSearchQueryAutocompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_search_query_autocomplete, null, false);
    }

    public static ItemSearchQueryAutocompleteBinding bind(View view) {
        return (ItemSearchQueryAutocompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.item_search_query_autocomplete);
    }
}
