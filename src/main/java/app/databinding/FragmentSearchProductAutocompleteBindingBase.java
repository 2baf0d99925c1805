/*
 * Static helpers that yield a FragmentSearchProductAutocompleteBinding for layout
 * fragment_search_product_autocomplete, either by inflating through DataBindingUtil or by binding
 * a view tree that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentSearchProductAutocompleteBinding that its users see: the views and variables of layout fragment_search_product_autocomplete, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentSearchProductAutocompleteBindingBase extends ViewDataBinding {

    protected FragmentSearchProductAutocompleteBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * attachToRoot true adds the views to root; false only uses root for layout parameters.
     */
    public static FragmentSearchProductAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_product_autocomplete, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static FragmentSearchProductAutocompleteBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_product_autocomplete, null, false);
    }

    /**
     * The cast expects the binding made for this layout id to be this class.
     */
    public static FragmentSearchProductAutocompleteBinding bind(View view) {
        return (FragmentSearchProductAutocompleteBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_search_product_autocomplete);
    }
}
