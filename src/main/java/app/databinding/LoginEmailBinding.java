/*
 * Base binding for activity_login_email. The constructor receives views already found and keeps
 * them as public final fields. loginEnabled is written through the abstract setter that a subclass
 * implements, and getLoginEnabled returns the field; the static methods create the binding through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper;
import kr.co.dralero.valrazo.presentation.view.TextInputView;

import resources.LayoutIds;

/**
 * The part of ActivityLoginEmailBinding that its users see: the title bar, the e-mail and password
 * fields, the login button enabled by loginEnabled, the password reset link and the Compose host
 * of the messages.
 */
public abstract class LoginEmailBinding extends ViewDataBinding {

    public final CustomToolbarWrapper titleBar;
    public final TextInputView emailInput;
    public final TextInputView passwordInput;
    public final Button login;
    public final TextView resetPassword;
    public final ComposeView composeView;
    /**
     * A boxed Boolean, so it may be null; getLoginEnabled returns it unchanged.
     */
    protected Boolean loginEnabled;

    protected LoginEmailBinding(Object bindingComponent, View root, int localFieldCount,
            CustomToolbarWrapper titleBar, TextInputView emailInput, TextInputView passwordInput, Button login, TextView resetPassword, ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.login = login;
        this.resetPassword = resetPassword;
        this.composeView = composeView;
    }

    /**
     * Implemented by the concrete binding; this class only declares it and never writes
     * loginEnabled itself.
     */
    public abstract void setLoginEnabled(Boolean loginEnabled);

    public Boolean getLoginEnabled() {
        return loginEnabled;
    }

    public static LoginEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_login_email, root, attachToRoot);
    }

    public static LoginEmailBinding inflate(LayoutInflater inflater) {
        // Detached inflate, with no parent layout params, so the caller must attach the root.
        return DataBindingUtil.inflate(inflater, LayoutIds.activity_login_email, null, false);
    }

    public static LoginEmailBinding bind(View view) {
        // No DataBindingComponent is passed, and the cast assumes the binding for
        // activity_login_email is a LoginEmailBinding.
        return (LoginEmailBinding) ViewDataBinding.bind(null, view, LayoutIds.activity_login_email);
    }
}
