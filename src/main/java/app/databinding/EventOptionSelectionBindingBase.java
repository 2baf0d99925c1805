package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of EventOptionSelectionBinding that its users see: the views and variables of layout item_event_option_selection, and the
 * ways to inflate or bind it.
 */
public abstract class EventOptionSelectionBindingBase extends ViewDataBinding {

    protected EventOptionSelectionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static EventOptionSelectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_option_selection, root, attachToRoot);
    }

    public static EventOptionSelectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.item_event_option_selection, null, false);
    }

    public static EventOptionSelectionBinding bind(View view) {
        return (EventOptionSelectionBinding) ViewDataBinding.bind(null, view, LayoutIds.item_event_option_selection);
    }
}
