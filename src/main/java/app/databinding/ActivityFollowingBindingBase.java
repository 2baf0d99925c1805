package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityFollowingBinding that its users see: the views and variables of layout activity_following, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityFollowingBindingBase extends ViewDataBinding {

    protected ActivityFollowingBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityFollowingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_following, root, attachToRoot);
    }

    public static ActivityFollowingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_following, null, false);
    }

    public static ActivityFollowingBinding bind(View view) {
        return (ActivityFollowingBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_following);
    }
}
