/*
 * Offers the static entry points for activity_send_reset_password_email. Both inflate overloads go
 * through DataBindingUtil with that layout id, and bind wraps a view that is already inflated.
 * Each result is typed as the concrete subclass, whose constructors do the view mapping.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of ActivitySendResetPasswordEmailBinding that its users see: the views and variables of layout activity_send_reset_password_email, and the
 * ways to inflate or bind it.
 */
public abstract class ActivitySendResetPasswordEmailBindingBase extends ViewDataBinding {

    protected ActivitySendResetPasswordEmailBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivitySendResetPasswordEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_send_reset_password_email, root, attachToRoot);
    }

    public static ActivitySendResetPasswordEmailBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new tree unattached and drops the root
        // element's layout params.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_send_reset_password_email, null, false);
    }

    public static ActivitySendResetPasswordEmailBinding bind(View view) {
        return (ActivitySendResetPasswordEmailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_send_reset_password_email);
    }
}
