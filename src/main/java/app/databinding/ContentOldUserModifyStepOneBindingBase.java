/*
 * Lets callers get the binding for one layout, either by inflating it, with or without a parent,
 * or by binding an already inflated root view. The two inflate overloads rely on the runtime to
 * build the concrete class. Their generic return type lets each call compile without an explicit
 * cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ContentOldUserModifyStepOneBinding that its users see: the views and variables of layout content_old_user_modify_step_one, and the
 * ways to inflate or bind it.
 */
public abstract class ContentOldUserModifyStepOneBindingBase extends ViewDataBinding {

    protected ContentOldUserModifyStepOneBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ContentOldUserModifyStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.content_old_user_modify_step_one, root, attachToRoot);
    }

    public static ContentOldUserModifyStepOneBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the view comes back detached, and the root's layout
        // params from the XML are not applied.
        return DataBindingUtil.inflate(inflater, LayoutIds.content_old_user_modify_step_one, null, false);
    }

    public static ContentOldUserModifyStepOneBinding bind(View view) {
        return (ContentOldUserModifyStepOneBinding) ViewDataBinding.bind(null, view, LayoutIds.content_old_user_modify_step_one);
    }
}
