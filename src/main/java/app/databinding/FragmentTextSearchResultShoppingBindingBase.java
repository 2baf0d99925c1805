/*
 * Gathers the ways to obtain a FragmentTextSearchResultShoppingBinding, each using the layout id
 * fragment_text_search_result_shopping from LayoutIds. There are two inflate overloads through
 * DataBindingUtil and a bind for an existing view. The class declares no view fields, and its
 * constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTextSearchResultShoppingBinding that its users see: the views and variables of layout fragment_text_search_result_shopping, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTextSearchResultShoppingBindingBase extends ViewDataBinding {

    protected FragmentTextSearchResultShoppingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTextSearchResultShoppingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_shopping, root, attachToRoot);
    }

    public static FragmentTextSearchResultShoppingBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_shopping, null, false);
    }

    public static FragmentTextSearchResultShoppingBinding bind(View view) {
        // The cast assumes the view came from this layout; a binding of another class throws
        // ClassCastException.
        return (FragmentTextSearchResultShoppingBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_text_search_result_shopping);
    }
}
