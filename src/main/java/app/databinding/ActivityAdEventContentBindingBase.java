package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAdEventContentBinding that its users see: the views and variables of layout activity_ad_event_content, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAdEventContentBindingBase extends ViewDataBinding {

    protected ActivityAdEventContentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAdEventContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_content, root, attachToRoot);
    }

    public static ActivityAdEventContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_ad_event_content, null, false);
    }

    public static ActivityAdEventContentBinding bind(View view) {
        return (ActivityAdEventContentBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_ad_event_content);
    }
}
