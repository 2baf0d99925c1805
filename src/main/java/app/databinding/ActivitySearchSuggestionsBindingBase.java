package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySearchSuggestionsBinding that its users see: the views and variables of layout activity_search_suggestions, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySearchSuggestionsBindingBase extends ViewDataBinding {

    protected ActivitySearchSuggestionsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySearchSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_suggestions, root, attachToRoot);
    }

    public static ActivitySearchSuggestionsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_suggestions, null, false);
    }

    public static ActivitySearchSuggestionsBinding bind(View view) {
        return (ActivitySearchSuggestionsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_suggestions);
    }
}
