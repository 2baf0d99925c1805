package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityTermsBinding that its users see: the views and variables of layout activity_terms, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityTermsBindingBase extends ViewDataBinding {

    protected ActivityTermsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_terms, root, attachToRoot);
    }

    public static ActivityTermsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_terms, null, false);
    }

    public static ActivityTermsBinding bind(View view) {
        return (ActivityTermsBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_terms);
    }
}
