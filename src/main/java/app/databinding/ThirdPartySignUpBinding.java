/*
 * Exposes the sign-up fragment's icon and completion button, and carries the SignupViewModel that
 * the layout reads. Instances come from either inflate overload or from bind, each passing
 * fragment_thirdparty_signup's id to the data binding library. The caller then hands the view
 * model to setViewModel, and getViewModel returns the last one stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupViewModel;

import resources.LayoutIds;

/**
 * The part of FragmentThirdpartySignupBinding that its users see: the icon of the sign-in service
 * used and the button that completes the sign-up.
 */
public abstract class ThirdPartySignUpBinding extends ViewDataBinding {

    /**
     * Both are final and fixed by the constructor, so they cannot be swapped after inflation.
     */
    public final ImageView thirdPartyIcon;
    public final Button completeButton;

    protected ThirdPartySignUpBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thirdPartyIcon, Button completeButton) {
        super(bindingComponent, root, localFieldCount);
        this.thirdPartyIcon = thirdPartyIcon;
        this.completeButton = completeButton;
    }

    /** The sign-up flow's view model, which the fragment hands to the layout. */
    protected SignupViewModel viewModel;

    /**
     * Only stores the reference; it stays null until this is called, and nothing in this class
     * requests a rebind.
     */
    public void setViewModel(SignupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public SignupViewModel getViewModel() {
        return viewModel;
    }

    public static ThirdPartySignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_thirdparty_signup, root, attachToRoot);
    }

    public static ThirdPartySignUpBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_thirdparty_signup, null, false);
    }

    public static ThirdPartySignUpBinding bind(View view) {
        return (ThirdPartySignUpBinding) ViewDataBinding.bind(null, view, LayoutIds.fragment_thirdparty_signup);
    }
}
