/*
 * Provides the static ways to obtain an ActivityPigmentHistoryBinding for layout
 * activity_pigment_history: inflate it under an optional parent, inflate it detached, or bind a
 * view tree already built from that layout. Each call goes through the data binding runtime with
 * this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityPigmentHistoryBinding that its users see: the views and variables of layout activity_pigment_history, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityPigmentHistoryBindingBase extends ViewDataBinding {

    protected ActivityPigmentHistoryBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityPigmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_history, root, attachToRoot);
    }

    public static ActivityPigmentHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_pigment_history, null, false);
    }

    /**
     * Passes no binding component and casts the runtime's result to the concrete binding.
     */
    public static ActivityPigmentHistoryBinding bind(View view) {
        return (ActivityPigmentHistoryBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_pigment_history);
    }
}
