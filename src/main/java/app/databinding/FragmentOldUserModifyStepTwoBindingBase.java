/*
 * Exposes inflate and bind entry points for layout fragment_old_user_modify_step_two. Each one
 * delegates to the data-binding library with that layout id and hands back the concrete binding
 * type. The protected constructor just forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of FragmentOldUserModifyStepTwoBinding that its users see: the views and variables of layout fragment_old_user_modify_step_two, and the
 * ways to inflate or bind it.
 */
public abstract class FragmentOldUserModifyStepTwoBindingBase extends ViewDataBinding {

    protected FragmentOldUserModifyStepTwoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentOldUserModifyStepTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic DataBindingUtil.inflate infers the binding type from the return type, so no
        // cast is written here.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_old_user_modify_step_two, root, attachToRoot);
    }

    public static FragmentOldUserModifyStepTwoBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form called with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_old_user_modify_step_two, null, false);
    }

    public static FragmentOldUserModifyStepTwoBinding bind(View view) {
        return (FragmentOldUserModifyStepTwoBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_old_user_modify_step_two);
    }
}
