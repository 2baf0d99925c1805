package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityTextSearchResultBinding that its users see: the views and variables of layout activity_text_search_result, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityTextSearchResultBindingBase extends ViewDataBinding {

    protected ActivityTextSearchResultBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityTextSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_text_search_result, root, attachToRoot);
    }

    public static ActivityTextSearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_text_search_result, null, false);
    }

    public static ActivityTextSearchResultBinding bind(View view) {
        return (ActivityTextSearchResultBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_text_search_result);
    }
}
