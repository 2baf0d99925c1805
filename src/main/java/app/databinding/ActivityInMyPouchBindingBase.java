package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityInMyPouchBinding that its users see: the views and variables of layout activity_in_my_pouch, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityInMyPouchBindingBase extends ViewDataBinding {

    protected ActivityInMyPouchBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityInMyPouchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_in_my_pouch, root, attachToRoot);
    }

    public static ActivityInMyPouchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_in_my_pouch, null, false);
    }

    public static ActivityInMyPouchBinding bind(View view) {
        return (ActivityInMyPouchBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_in_my_pouch);
    }
}
