/*
 * Builds the screen that finishes a sign-up started through an outside account provider.
 * newInstance stores the provider type and email as fragment arguments, and setupViews reads them
 * back once the view exists. It passes the email to the activity-scoped SignupViewModel and shows
 * the provider's icon. The complete button then either starts the Kakao flow or completes sign-up
 * and logs a click.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.ThirdPartySignUpBinding
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.sign.signup.view_model.SignupViewModel
import kr.co.dralero.valrazo.presentation.util.applyNavigationBarsPadding
import app.register.RegisterType
import res.DrawableResources

class ThirdPartySignUpFragment : Hilt_ThirdPartySignUpFragment() {
    override fun getScreenName() = screenName

    private var screenName = "sign_up"

    /**
     * Both properties use activityViewModels with the same class, so they resolve to the one
     * SignupViewModel owned by the host activity.
     */
    val viewModel: SignupViewModel by activityViewModels()
    private val activityViewModel: SignupViewModel by activityViewModels()

    val binding: ThirdPartySignUpBinding by lazy {
        ThirdPartySignUpBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.viewModel = viewModel
        // Uses the view's lifecycle so bound LiveData stops updating once this view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.root.applyNavigationBarsPadding()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        setupViews()
    }

    private fun setupViews() {
        val email = arguments?.getString("email") ?: ""
        // The safe cast gives null when the argument is missing or of another type; null shows no
        // icon and follows the non-Kakao branch on click.
        val registerType = arguments?.getSerializable("registerType") as? RegisterType
        viewModel.setEmail(email)
        val iconRes = when (registerType) {
            RegisterType.NAVER -> DrawableResources.ic_third_party_naver
            RegisterType.FACEBOOK -> DrawableResources.ic_third_party_facebook
            RegisterType.GOOGLE -> DrawableResources.ic_third_party_google
            RegisterType.KAKAO -> DrawableResources.ic_third_party_kakao
            else -> null
        }
        iconRes?.let { idRes ->
            binding.thirdPartyIcon.setImageResource(idRes)
        }

        binding.completeButton.setOnClickListener {
            // The Kakao path logs no analytics event; every other type, including null, completes
            // sign-up and logs.
            if (registerType == RegisterType.KAKAO) {
                activityViewModel.startKakaoSignUp()
            } else {
                activityViewModel.completeSignUp()
                logPasswordCompleteClick()
            }
        }
    }

    private fun logPasswordCompleteClick() {
        // The event is skipped when the fragment is not attached to a context.
        context?.let {
            AnalyticsLogger.logEvent(
                context = it,
                eventName = LogEvent.LogEventName.UI_CLICK,
                parameters = bundleOf(
                    "ui_name" to "id_password_complete"
                )
            )
        }
    }

    companion object {
        fun newInstance(registerType: RegisterType, email: String) =
            ThirdPartySignUpFragment().apply {
                // These keys must match the ones read in setupViews.
                arguments = bundleOf(
                    "registerType" to registerType,
                    "email" to email
                )
            }
    }
}
