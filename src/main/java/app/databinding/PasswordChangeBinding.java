/*
 * Abstract binding for popup_password_modify that only holds views. The constructor stores the
 * three EditTexts, the two message TextViews and the two Buttons it is passed. There are no
 * variables or setters, and the static methods create or attach the binding through
 * DataBindingUtil with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

/**
 * The part of PopupPasswordModifyBinding that its users see: the three password fields, the
 * messages under them and the cancel and submit buttons.
 */
public abstract class PasswordChangeBinding extends ViewDataBinding {

    public final EditText currentPassword;
    public final EditText newPassword;
    public final TextView newPasswordMessage;
    public final EditText confirmPassword;
    public final TextView confirmMessage;
    public final Button cancelButton;
    public final Button submitButton;

    /**
     * Views are taken as arguments rather than looked up, so the subclass must pass them in the
     * order of these parameters. Swapping two EditTexts would still compile but fill the wrong
     * fields.
     */
    protected PasswordChangeBinding(Object bindingComponent, View root, int localFieldCount,
            EditText currentPassword, EditText newPassword, TextView newPasswordMessage, EditText confirmPassword, TextView confirmMessage, Button cancelButton, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.newPasswordMessage = newPasswordMessage;
        this.confirmPassword = confirmPassword;
        this.confirmMessage = confirmMessage;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
    }

    public static PasswordChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_password_modify, root, attachToRoot);
    }

    public static PasswordChangeBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent, so the caller must attach the root.
        return DataBindingUtil.inflate(inflater, LayoutIds.popup_password_modify, null, false);
    }

    public static PasswordChangeBinding bind(View view) {
        // No component is passed, and the cast relies on this layout id giving a
        // PasswordChangeBinding.
        return (PasswordChangeBinding) ViewDataBinding.bind(null, view, LayoutIds.popup_password_modify);
    }
}
