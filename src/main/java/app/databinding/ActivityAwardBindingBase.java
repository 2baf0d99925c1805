package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityAwardBinding that its users see: the views and variables of layout activity_award, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityAwardBindingBase extends ViewDataBinding {

    protected ActivityAwardBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityAwardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award, root, attachToRoot);
    }

    public static ActivityAwardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_award, null, false);
    }

    public static ActivityAwardBinding bind(View view) {
        return (ActivityAwardBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_award);
    }
}
