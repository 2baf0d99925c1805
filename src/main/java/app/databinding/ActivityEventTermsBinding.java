package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityEventTermsBinding2 that its users see: the views and variables of layout activity_event_terms, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityEventTermsBinding extends ViewDataBinding {

    protected ActivityEventTermsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityEventTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_terms, root, attachToRoot);
    }

    public static ActivityEventTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_event_terms, null, false);
    }

    public static ActivityEventTermsBinding bind(View view) {
        return (ActivityEventTermsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_event_terms);
    }
}
