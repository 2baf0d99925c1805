/*
 * Gives callers three ways to reach the binding for layout fragment_old_user_modify_step_one. Two
 * inflate the layout through DataBindingUtil, and one attaches to a view that is already inflated;
 * each returns the concrete subclass type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentOldUserModifyStepOneBinding that its users see: the views and variables of layout fragment_old_user_modify_step_one, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentOldUserModifyStepOneBindingBase extends ViewDataBinding {

    protected FragmentOldUserModifyStepOneBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentOldUserModifyStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params, and the returned root
        // is not added to it.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_old_user_modify_step_one, root, attachToRoot);
    }

    public static FragmentOldUserModifyStepOneBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_old_user_modify_step_one, null, false);
    }

    public static FragmentOldUserModifyStepOneBinding bind(View view) {
        // A null binding component is passed, and the cast assumes the view was inflated from this
        // layout.
        return (FragmentOldUserModifyStepOneBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_old_user_modify_step_one);
    }
}
