package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTextSearchResultProductBinding that its users see: the views and variables of layout fragment_text_search_result_product, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTextSearchResultProductBindingBase extends ViewDataBinding {

    protected FragmentTextSearchResultProductBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTextSearchResultProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_product, root, attachToRoot);
    }

    public static FragmentTextSearchResultProductBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result_product, null, false);
    }

    public static FragmentTextSearchResultProductBinding bind(View view) {
        return (FragmentTextSearchResultProductBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_text_search_result_product);
    }
}
