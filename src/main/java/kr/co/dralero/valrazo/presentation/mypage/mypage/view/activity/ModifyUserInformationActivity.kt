/*
 * Hosts the account-settings Compose screen and turns the view model's outputs into platform UI:
 * toasts, dialogs, popups, app restarts and the activity result. The screen gets the view model as
 * its state plus callbacks that open the birth-year popup, the password popup or the guide, or
 * close the page. A password change goes from the popup through changePassword into the view
 * model, and comes back through passwordChangeState, whose Completed case dismisses that same
 * popup. The agreement and additional-info popups share one dialog field, so opening either one
 * first dismisses whichever is on screen.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BirthYearPopupBinding
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingScreen
import kr.co.dralero.valrazo.presentation.mypage.mypage.AccountSettingViewModel
import kr.co.dralero.valrazo.presentation.mypage.mypage.GuideFragment
import kr.co.dralero.valrazo.presentation.mypage.mypage.PasswordChangePopup
import kr.co.dralero.valrazo.presentation.review.BirthYearPopup
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import app.navigation.ContextIntentFactory
import resources.R
import user.MemberSaveRequest

@AndroidEntryPoint
class ModifyUserInformationActivity : Hilt_ModifyUserInformationActivity() {

    /**
     * Builds an explicit intent with no extras; a caller that wants to know about a successful
     * save reads RESULT_OK, which the saveResults collector sets.
     */
    class IntentFactory : ContextIntentFactory {
        override fun create(context: Context): Intent =
            Intent(context, ModifyUserInformationActivity::class.java)
    }

    @Inject
    lateinit var userUseCase: GetUserIdUseCase2

    @Inject
    lateinit var userRepository: UserRepositoryImpl

    /**
     * Scoped to this activity, so the same instance and its state survive configuration changes.
     */
    private val viewModel by viewModels<AccountSettingViewModel>()
    
    /**
     * Lazy so that one fragment instance is reused; showPersonalColorGuide checks isAdded on it
     * before showing.
     */
    private val guideFragment by lazy { GuideFragment.newInstance() }
    /**
     * A single lazy instance, so the Completed branch below dismisses the same popup the user
     * typed into; its callback forwards the entered passwords to changePassword.
     */
    private val presenter by lazy { PasswordChangePopup(this, ::changePassword) }

    override fun getToolbar(): Toolbar? = null
    override fun getScreenName() = "my_profile_edit"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors and observers are registered before the content is set, so the screen's first
        // interactions already have handlers for their results.
        launchCollectors()
        observeViewModel()
        setContent {
            // The inset and IME padding keep the screen clear of the system bars and move it up
            // when the keyboard opens.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars)
                    .imePadding()
            ) {
                AccountSettingScreen(
                    state = viewModel,
                    showPasswordPopup = ::callPasswordPopup,
                    showBirthYearPopup = ::callBirthYearPopup,
                    onClosePage = ::finish,
                    onPersonalColorGuideClicked = ::showPersonalColorGuide
                )
            }
        }
    }


    /**
     * Observed with the activity as lifecycle owner, so these callbacks run only while it is
     * started; a wrapper whose event is null is ignored.
     */
    private fun observeViewModel() {
        viewModel.loadingEvents.observe(this) { loadingEvent ->
            if (loadingEvent.event is BaseViewModel.NotAllowedEvent) {
                // A NotAllowedEvent restarts the app rather than showing the loading state.
                AppRestarter.restart(this)
            }
        }
        viewModel.messageEvents.observe(this) { messageEvent ->
            messageEvent.event?.let { message ->
                ToastHelper.show(this, message)
            }
        }
        // A save request from the view model is not saved at once; the user must confirm it in
        // showSaveMemberDialog first.
        viewModel.saveMemberEvents.observe(this) { saveMemberEvent ->
            saveMemberEvent.event?.let { request ->
                showSaveMemberDialog(request)
            }
        }
    }

    /**
     * Each flow gets its own coroutine because collect suspends for as long as the flow emits;
     * these coroutines live until the activity is destroyed.
     */
    private fun launchCollectors() {
        lifecycleScope.launch {
            viewModel.passwordChangeState.collect { state ->
                when (state) {
                    AccountSettingViewModel.PasswordChangeState.RestartRequired -> AppRestarter.restart(this@ModifyUserInformationActivity)
                    AccountSettingViewModel.PasswordChangeState.InvalidCurrentPassword -> ToastHelper.show(
                        this@ModifyUserInformationActivity,
                        R.string.invalid_current_password
                    )

                    // The isShowing check keeps dismiss from running on a popup that is already
                    // closed, for example one the user closed before the reply came.
                    AccountSettingViewModel.PasswordChangeState.Completed -> {
                        if (presenter.isShowing) presenter.dismiss()
                        ToastHelper.show(this@ModifyUserInformationActivity, R.string.complete_modify)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.additionalInfoRequests.collect { showAdditionalInfoPopup(it) }
        }
        lifecycleScope.launch {
            viewModel.agreementRequests.collect { showPersonalizationAgreementPopup() }
        }
        lifecycleScope.launch {
            // Only a true result sets RESULT_OK; a later false does not reset it, so one
            // successful save is enough for the caller to see OK.
            viewModel.saveResults.collect { success ->
                if (success) setResult(RESULT_OK)
            }
        }
    }

    /**
     * A null birth year opens the popup with empty text, while 1990 opens it with "1990"; the
     * chosen year goes back to the screen through updateBirthYear before the dialog closes.
     */
    private fun callBirthYearPopup(birthYear: Int?, updateBirthYear: (Int) -> Unit) {
        val initYear = birthYear?.toString() ?: ""
        val popup = BirthYearPopup(this, initYear).apply {
            setOnConfirm { dialog, year ->
                updateBirthYear(year)
                dialog.dismiss()
            }
        }
        // A freshly inflated, unattached layout root is passed to showAt as the popup's anchor
        // view.
        popup.showAt(
            BirthYearPopupBinding.inflate(layoutInflater, null, false).root
        )
    }

    private fun callPasswordPopup() {
        presenter.showPopup()
    }

    private fun changePassword(currentPassword: String, newPassword: String) {
        viewModel.changePassword(currentPassword, newPassword)
    }

    private fun showPersonalColorGuide() {
        // Showing a fragment that is already added would throw, so repeated taps while the guide
        // is open do nothing.
        if (guideFragment.isAdded.not()) guideFragment.show(supportFragmentManager, null)
    }

    /**
     * Holds whichever agreement or additional-info dialog was shown last, so the next one can
     * dismiss it first.
     */
    private var dialog: AlertDialog? = null
    private fun showPersonalizationAgreementPopup() {
        // Skips showing a window when the activity is finishing, because its window may already be
        // going away.
        if (isFinishing) return
        dialog?.dismiss()
        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_SHOW,
            parameters = bundleOf(
                "ui_name" to "personalization_agreement_popup",
                "event_name_hint" to "personalization_agreement"
            )
        )
        dialog = AlertDialogBuilder(this)
            .setTitle(R.string.target_service_info_agreed_title)
            .setMessage(R.string.target_service_info_agreed_description)
            .setPositiveButton(R.string.dialog_positive) { dialog, _, _ ->
                dialog?.dismiss()
                // Records consent first, then notifies, so anything that reacts to the
                // notification sees the agreement already applied.
                viewModel.agreePersonalization()
                viewModel.notifyAgreement()
            }
            .setNegativeButton(R.string.dialog_negative) { dialog, _, _ ->
                dialog?.dismiss()
                AnalyticsLogger.logEvent(
                    context = this,
                    eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf("ui_name" to "personalization_agreement_popup")
                )
                // Declining is logged as a click and reported to the view model; no save happens
                // on this path.
                viewModel.declinePersonalization()
            }
            .create()
        dialog?.show()
    }

    private fun showAdditionalInfoPopup(request: MemberSaveRequest) {
        if (isFinishing) return
        dialog?.dismiss()

        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.UI_SHOW,
            parameters = bundleOf(
                "ui_name" to "additional_info_popup",
                "event_name_hint" to "additional_info"
            )
        )

        // Yes records the target-service agreement and saves the pending request; No only logs the
        // click and closes the dialog, so the request is dropped.
        dialog = AlertDialogBuilder(this)
            .setTitle(R.string.my_info_target_service_agreed_title)
            .setMessage(R.string.my_info_target_service_agreed_description)
            .setNegativeButton(R.string.my_info_target_service_agreed_no) { dialog, _, _ ->
                AnalyticsLogger.logEvent(
                    context = this,
                    eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "additional_info_submit_btn",
                        "event_name_hint" to "additional_info"
                    )
                )
                dialog.dismiss()
            }
            .setPositiveButton(R.string.my_info_target_service_agreed_yes) { dialog, _, _ ->
                dialog.dismiss()
                viewModel.agreeToTargetService()
                viewModel.saveMember(request)
            }
            .create()
        dialog?.show()

    }

    /**
     * Not kept in the shared dialog field; Yes saves the request and No only closes the dialog.
     */
    private fun showSaveMemberDialog(request: MemberSaveRequest) {
        AlertDialogBuilder(this)
            .setMessage(R.string.save_member)
            .setPositiveButton("예") { dialog, _, _ ->
                dialog.dismiss()
                viewModel.saveMember(request)
            }
            .setNegativeButton("아니요") { dialog, _, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object
}
