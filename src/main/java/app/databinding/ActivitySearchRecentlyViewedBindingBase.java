package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySearchRecentlyViewedBinding that its users see: the views and variables of layout activity_search_recently_viewed, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySearchRecentlyViewedBindingBase extends ViewDataBinding {

    protected ActivitySearchRecentlyViewedBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySearchRecentlyViewedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_recently_viewed, root, attachToRoot);
    }

    public static ActivitySearchRecentlyViewedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_recently_viewed, null, false);
    }

    public static ActivitySearchRecentlyViewedBinding bind(View view) {
        return (ActivitySearchRecentlyViewedBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_recently_viewed);
    }
}
