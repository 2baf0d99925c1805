package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAdEventWinnerBindingImpl that its users see: the views and variables of layout activity_ad_event_winner, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAdEventWinnerBinding extends ViewDataBinding {

    protected ActivityAdEventWinnerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAdEventWinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_winner, root, attachToRoot);
    }

    public static ActivityAdEventWinnerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_winner, null, false);
    }

    public static ActivityAdEventWinnerBinding bind(View view) {
        return (ActivityAdEventWinnerBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_event_winner);
    }
}
