package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of EventBinding that its users see: the views and variables of layout item_event, and the
 * ways to inflate or bind it.
 */
public abstract class EventBindingBase extends ViewDataBinding {

    protected EventBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static EventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event, root, attachToRoot);
    }

    public static EventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event, null, false);
    }

    public static EventBinding bind(View view) {
        return (EventBinding) ViewDataBinding.bind(null, view, LayoutIds.item_event);
    }
}
