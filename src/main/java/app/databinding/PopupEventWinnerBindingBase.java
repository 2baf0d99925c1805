package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupEventWinnerBinding that its users see: the views and variables of layout popup_event_winner, and the
 * ways to inflate or bind it.
 */
public abstract class PopupEventWinnerBindingBase extends ViewDataBinding {

    protected PopupEventWinnerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PopupEventWinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_event_winner, root, attachToRoot);
    }

    public static PopupEventWinnerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_event_winner, null, false);
    }

    public static PopupEventWinnerBinding bind(View view) {
        return (PopupEventWinnerBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_event_winner);
    }
}
