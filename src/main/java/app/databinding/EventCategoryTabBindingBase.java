package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of EventCategoryTabBinding that its users see: the views and variables of layout item_event_category_tab, and the
 * ways to inflate or bind it.
 */
public abstract class EventCategoryTabBindingBase extends ViewDataBinding {

    protected EventCategoryTabBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static EventCategoryTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_category_tab, root, attachToRoot);
    }

    public static EventCategoryTabBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_category_tab, null, false);
    }

    public static EventCategoryTabBinding bind(View view) {
        return (EventCategoryTabBinding) ViewDataBinding.bind(null, view, LayoutIds.item_event_category_tab);
    }
}
