package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFaqBinding that its users see: the views and variables of layout activity_faq, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFaqBindingBase extends ViewDataBinding {

    protected ActivityFaqBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_faq, root, attachToRoot);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_faq, null, false);
    }

    public static ActivityFaqBinding bind(View view) {
        return (ActivityFaqBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_faq);
    }
}
