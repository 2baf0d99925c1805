package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentTextSearchResultBinding that its users see: the views and variables of layout fragment_text_search_result, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentTextSearchResultBindingBase extends ViewDataBinding {

    protected FragmentTextSearchResultBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentTextSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result, root, attachToRoot);
    }

    public static FragmentTextSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_text_search_result, null, false);
    }

    public static FragmentTextSearchResultBinding bind(View view) {
        return (FragmentTextSearchResultBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_text_search_result);
    }
}
