package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySearchEntranceBinding that its users see: the views and variables of layout activity_search_entrance, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySearchEntranceBindingBase extends ViewDataBinding {

    protected ActivitySearchEntranceBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySearchEntranceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_entrance, root, attachToRoot);
    }

    public static ActivitySearchEntranceBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_search_entrance, null, false);
    }

    public static ActivitySearchEntranceBinding bind(View view) {
        return (ActivitySearchEntranceBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_search_entrance);
    }
}
