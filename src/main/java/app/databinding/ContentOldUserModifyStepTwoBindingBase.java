/*
 * Offers the entry points for one layout's binding: two inflate overloads and a bind for an
 * existing view, each passing the layout id from LayoutIds to the data binding runtime. The
 * concrete binding's constructor calls the protected one with a local field count of 0.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ContentOldUserModifyStepTwoBinding that its users see: the views and variables of layout content_old_user_modify_step_two, and the
 * ways to inflate or bind it.
 */
public abstract class ContentOldUserModifyStepTwoBindingBase extends ViewDataBinding {

    protected ContentOldUserModifyStepTwoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ContentOldUserModifyStepTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.content_old_user_modify_step_two, root, attachToRoot);
    }

    public static ContentOldUserModifyStepTwoBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.content_old_user_modify_step_two, null, false);
    }

    public static ContentOldUserModifyStepTwoBinding bind(View view) {
        // The cast assumes the runtime built the concrete class for this layout id.
        return (ContentOldUserModifyStepTwoBinding) ViewDataBinding.bind(null, view, LayoutIds.content_old_user_modify_step_two);
    }
}
