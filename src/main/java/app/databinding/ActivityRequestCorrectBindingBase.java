package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityRequestCorrectBinding that its users see: the views and variables of layout activity_request_correct, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityRequestCorrectBindingBase extends ViewDataBinding {

    protected ActivityRequestCorrectBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityRequestCorrectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_request_correct, root, attachToRoot);
    }

    public static ActivityRequestCorrectBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_request_correct, null, false);
    }

    public static ActivityRequestCorrectBinding bind(View view) {
        return (ActivityRequestCorrectBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_request_correct);
    }
}
