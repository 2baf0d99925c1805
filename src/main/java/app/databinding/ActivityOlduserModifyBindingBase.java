package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivityOlduserModifyBinding that its users see: the views and variables of layout activity_olduser_modify, and the
 * ways to inflate or bind it.
 */
public abstract class ActivityOlduserModifyBindingBase extends ViewDataBinding {

    protected ActivityOlduserModifyBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityOlduserModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_olduser_modify, root, attachToRoot);
    }

    public static ActivityOlduserModifyBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_olduser_modify, null, false);
    }

    public static ActivityOlduserModifyBinding bind(View view) {
        return (ActivityOlduserModifyBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_olduser_modify);
    }
}
