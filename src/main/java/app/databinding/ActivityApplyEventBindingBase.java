package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityApplyEventBinding that its users see: the views and variables of layout activity_apply_event, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityApplyEventBindingBase extends ViewDataBinding {

    protected ActivityApplyEventBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityApplyEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_apply_event, root, attachToRoot);
    }

    public static ActivityApplyEventBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_apply_event, null, false);
    }

    public static ActivityApplyEventBinding bind(View view) {
        return (ActivityApplyEventBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_apply_event);
    }
}
