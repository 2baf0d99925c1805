/*
 * Runs the screen where a user applies for an event, and the screen that shows an existing
 * application for that event. The event id comes from the launch intent, and the view model then
 * loads the event status. Status, loading, result and validation values come back through LiveData
 * observers that are handed to companion helpers. Those helpers switch between the form and the
 * information view, navigate, broadcast "intent_event_changed" and finish the activity. The option
 * bottom sheet and the postcode search write their choices into the view model, and the apply
 * button starts submission, with or without an authentication check first. onCreate must inflate
 * the binding before any setup step, because every step reads it.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlin.collections.mapOf

import kr.co.dralero.valrazo.presentation.authentication.AuthHelper
import kr.co.dralero.valrazo.presentation.authentication.AuthenticationResultCallback
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventFormViewModel
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.util.AnswerValidator
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.util.scrollToView
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.showKeyboard
import kr.co.dralero.valrazo.presentation.util.showNetworkError
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.showErrorMessage
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.common.extension.isAlwaysFinishActivitiesOn
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner

import app.R
import app.TabItemClickListener

import app.databinding.ActivityApplyEventBinding
import app.databinding.BottomSheetEventOptionsBinding
import app.databinding.ItemEventOptionSelectionBinding

import app.navigation.EventDetailIntentFactory
import app.navigation.HistoryIntentFactory
import app.navigation.ReviewIntentFactory
import app.navigation.ApplyEventIntentCreator

import base.BaseViewModel
import base.DataState
import lj.RecipientInfo.Field as ApplyFormField
import logging.AppLogger
import event.EventContent
import event.EventOption
import event.EventStatusDto
import ep.ParticipationResult as ApplyResult

/**
 * Hilt fills the injected fields below during super.onCreate, so they are ready for every setup
 * step that onCreate runs afterwards.
 */
@AndroidEntryPoint
class ApplyEventActivity : HiltApplyEventActivity() {

    /**
     * Builds the intent for the screen opened after a successful application;
     * openApplyCompleteAndFinish passes it the event id.
     */
    @Inject
    lateinit var createEventApplyCompleteIntent: EventDetailIntentFactory

    /**
     * Builds the intent opened from a tap on tvForm, with the current event id.
     */
    @Inject
    lateinit var createEventTermsIntent: HistoryIntentFactory

    /**
     * Builds the intent for the postcode search; its result comes back to onActivityResult under
     * request code 1.
     */
    @Inject
    lateinit var createPostcodeSearchIntent: ReviewIntentFactory

    /**
     * Receives the event id and category code after a successful application; handleApplyResult
     * calls it only when content is loaded.
     */
    @Inject
    lateinit var myBraze: BrazeTracker

    /**
     * Assigned in initBinding; reading it before onCreate runs that step throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityApplyEventBinding
    /**
     * Holds only the authentication popup, so that onDestroy can dismiss it;
     * showAuthenticationDialog replaces it each time.
     */
    private var dialog: AlertDialog? = null
    private val viewModel: EventFormViewModel by viewModels()

    /**
     * Inflated on first use with no parent, then reused; the lifecycle owner lets the sheet's
     * bound values update while the activity is alive.
     */
    private val optionsBinding: BottomSheetEventOptionsBinding by lazy {
        BottomSheetEventOptionsBinding.bind(
            layoutInflater.inflate(R.layout.bottom_sheet_event_options, null)
        )
            .apply { lifecycleOwner = this@ApplyEventActivity }
    }
    /**
     * A single sheet instance is reused for every showOptionSheet call; its content view is set
     * only once.
     */
    private val optionsDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this)
            .apply { setContentView(optionsBinding.root) }
    }
    /**
     * Shown and dismissed only by onLoadingChanged, which follows the view model's loading value.
     */
    private val loadingSpinner: LoadingSpinner by lazy {
        LoadingSpinner.create(this)
    }
    /**
     * Created when registerLifecycleObserver adds it as an observer in onCreate. Successful
     * authentication goes straight to submitEvent; failure and cancel leave the screen as it is.
     */
    private val authHelper: AuthHelper by lazy {
        AuthHelper(activityResultRegistry, object : AuthenticationResultCallback {
            override fun onAuthSuccess(name: String?, otauthCi: String?, age: Int?) {
                viewModel.submitEvent()
            }

            override fun onAuthFailure(message: String?) {
                // No-op
            }

            override fun onAuthCancel() {
                // No-op
            }
        })
    }

    override fun getScreenName(): String {
        return "event_apply"
    }

    /**
     * Inflated with no parent and attachToRoot false; setContentView in onCreate attaches the
     * root. Setting vm and lifecycleOwner lets layout expressions observe the view model's
     * LiveData.
     */
    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_apply_event,
            null,
            false
        )
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupBackClick() {
        // Connects the apply button's root view to onApplyClick.
        binding.applyButton.root.setOnClickListener { onApplyClick(it) }
    }

    private fun registerLifecycleObserver() {
        // Paired with removeObserver in onDestroy.
        lifecycle.addObserver(authHelper)
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.setupNavigation()
    }

    private fun setupOptionButton() {
        binding.btnShowOptionList.setOnClickListener { onOptionButtonClick(it) }
    }

    private fun setupTermsButton() {
        binding.tvForm.setOnClickListener { onTermsClick(it) }
    }

    private fun setupTooltip() {
        // The tooltip hides on a tap, or through onScrollChanged once the scroll view moves past
        // its threshold.
        binding.tooltip.setOnClickListener { onTooltipClick(it) }
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener { onScrollChanged() }
    }

    private fun setupPostcodeButton() {
        binding.includeForm.tvOpenPostcode.setOnClickListener { onPostcodeClick(it) }
    }

    private fun showAuthenticationDialog() {
        // Logs the popup impression. The confirm button starts authentication, and authHelper's
        // success callback then submits the application.
        logEvent(
            LogEvent.LogEventName.UI_SHOW,
            bundleOf("ui_name" to "authentication_popup")
        )
        dialog = AlertDialogBuilder(this)
            .setTitle(R.string.authentication_information)
            .setMessage(R.string.event_apply_authentication_desc)
            .setPositiveButton(R.string.now_authentication) { dialogInterface, _, _ ->
                logEvent(
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "authentication_confirm_btn")
                )
                dialogInterface.dismiss()
                authHelper.requestAuthentication()
            }
            .setNegativeButton(R.string.later) { dialogInterface, _, _ ->
                logEvent(
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "authentication_cancel_btn")
                )
                dialogInterface.dismiss()
            }
            .setOnKeyListener { d, keyCode, event -> onDialogKey(d, keyCode, event) }
            .create()
        // A touch outside does not close the popup; back-key presses go through onDialogKey.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun showOptionSheet(eventContent: EventContent) {
        // Each call rebinds the title and options of this event onto the shared sheet binding.
        optionsBinding.vm = eventContent.optionTitle
        optionsBinding.event = eventContent.options
        optionsBinding.itemClickListener = object : TabItemClickListener {
            override fun onItemClick(parent: ViewGroup, view: View, index: Int) {
                // index is the row position counted in showOptionList, so it follows the order of
                // eventContent.options.
                val item = eventContent.options[index]
                viewModel.selectEvent(item)
                // Stores the option id, not its position; showOptionList marks a row as selected
                // when its id equals this value.
                optionsBinding.index = item.id
                optionsDialog.dismiss()
                logEvent(
                    this@ApplyEventActivity,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf(
                        "ui_name" to "event_apply_option",
                        "index" to index,
                        "item_id" to item.id
                    )
                )
            }
        }
        // Runs the showOptionList binding adapter now, so the rows are rebuilt before the sheet
        // appears.
        optionsBinding.executePendingBindings()
        optionsBinding.imgClose.setOnClickListener { onOptionsCloseClick(it) }
        optionsDialog.show()
    }

    private fun openApplyCompleteAndFinish() {
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of the completion
        // screen in the task.
        startActivity(
            createEventApplyCompleteIntent.create(
                this,
                viewModel.eventId
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        // Tells local receivers that the event with this id is now APPLIED; handleCancelResult
        // sends the matching OPEN broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("intent_event_changed").apply {
                putExtra("index", viewModel.eventId)
                putExtra("status", EventStatusDto.APPLIED)
            }
        )
        finish()
    }

    /**
     * Called from onCreate and onNewIntent, so a reused instance also resets the privacy checkbox
     * and reloads for the new extras.
     */
    private fun applyIntent(intent: Intent?) {
        binding.checkBoxPrivacy.isChecked = false
        // A null intent or a missing extra gives 0. getIntExtra falls back to 0, so categoryId is
        // null only when the intent is null; an intent without creativeId gives 0.
        viewModel.eventId = intent?.getIntExtra("eventIndex", 0) ?: 0
        viewModel.categoryId = intent?.getIntExtra("creativeId", 0)
        setScreenParams(bundleOf("screen_item_id" to viewModel.eventId))
        // Status loads only for positive ids. With id 0 nothing reaches the content observer, so
        // the screen stays unfilled.
        if (viewModel.eventId > 0) {
            viewModel.loadEventStatus()
        }
    }

    private fun applyEvent() {
        // When the remote flag is on, the check result comes back through errorEvent into
        // handleAuthCheck; otherwise the application is submitted directly.
        if (RemoteConfigManager.isEventAuthentication()) {
            viewModel.verifyUserAuthentication()
        } else {
            viewModel.submitEvent()
        }
    }

    private fun logApplyEvent() {
        // Returns without reporting when content has not loaded yet; handleApplyResult calls this
        // only after a success code.
        val eventContent = viewModel.content.value ?: return
        val eventId = eventContent.id
        val categoryId = eventContent.category.code
        val categoryName = eventContent.category.name

        AppsFlyerLib.getInstance().logEvent(
            this,
            "event_apply",
            mapOf(
                "event_id" to eventId,
                "event_category_code" to categoryId,
                "event_category_name" to categoryName
            ),
            null
        )
    }

    private fun logEvent(eventName: LogEvent.LogEventName, bundle: Bundle?) {
        logEvent(this, eventName, bundle)
    }

    private fun logApplyScreen() {
        logEvent(
            this,
            LogEvent.LogEventName.EVENT_APPLY,
            bundleOf("item_id" to viewModel.eventId)
        )
    }

    /**
     * Returning false for back lets the dialog's default back handling run as well. Logging and
     * dismissal happen only on ACTION_UP, so one press logs once. Returning true for any other key
     * consumes it.
     */
    private fun onDialogKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (KeyEvent.ACTION_UP == event.action) {
                logEvent(
                    LogEvent.LogEventName.SCREEN_BACK,
                    bundleOf("ui_name" to "back_btn")
                )
                di.dismiss()
            }
            return false
        } else {
            return true
        }
    }

    private fun onOptionsCloseClick(view: View) {
        optionsDialog.dismiss()
    }

    private fun onApplyClick(view: View) {
        // Every tap logs EVENT_APPLY before the apply flow starts, whatever its outcome.
        logApplyScreen()
        applyEvent()
    }

    private fun onOptionButtonClick(view: View) {
        // The tap is logged even when content is not loaded, but the sheet opens only when content
        // exists.
        logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "event_apply_option_btn")
        )
        val eventContent = viewModel.content.value ?: return
        showOptionSheet(eventContent)
    }

    private fun onTermsClick(view: View) {
        startActivity(createEventTermsIntent.create(this, viewModel.eventId))
    }

    private fun onTooltipClick(view: View) {
        hideTooltip()
    }

    private fun onScrollChanged() {
        if (binding.tooltip.visibility == View.VISIBLE) {
            // The threshold is in raw scrollY pixels: a scrollY of 11 hides the tooltip, a scrollY
            // of 10 does not.
            if (binding.scrollView.scrollY > 10) {
                hideTooltip()
            }
        }
    }

    private fun onPostcodeClick(view: View) {
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(createPostcodeSearchIntent.create(this), 1)
    }

    // Animation Logic
    private fun hideTooltip() {
        // Moves the tooltip up by 28 dp, converted to pixels, while fading it to 0 alpha. Both
        // animations wait 400 ms and last 200 ms. The view stays VISIBLE until the fade ends and
        // only then becomes GONE.
        val animTranslate = ObjectAnimator.ofFloat(
            binding.tooltip,
            "translationY",
            -this.dpToPx(28f)
        ).apply {
            startDelay = 400
            duration = 200
        }
        val animAlpha = ObjectAnimator.ofFloat(binding.tooltip, "alpha", 0f).apply {
            startDelay = 400
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    binding.tooltip.visibility = View.GONE
                }
            })
        }
        AnimatorSet().apply {
            playTogether(animTranslate, animAlpha)
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any setup step reads its views.
        initBinding()
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        registerLifecycleObserver()
        setupToolbar()
        setupPostcodeButton()
        setupOptionButton()
        setupTermsButton()
        setupBackClick()
        setupTooltip()
        // Starts loading before the observers are attached. The observers still see the most
        // recent value, because LiveData delivers its current value when observation begins.
        applyIntent(intent)

        observeViewModel()
    }

    override fun onDestroy() {
        // Unregisters authHelper and closes a still-open authentication popup before the
        // activity's window goes away.
        lifecycle.removeObserver(authHelper)
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        applyIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only the postcode result with RESULT_OK. If either extra is missing, the view
        // model is left unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val zone = data.getStringExtra("recipientZipcode") ?: return
            val address = data.getStringExtra("recipientAddress") ?: return
            viewModel.setZipCodeAndAddress(zone, address)
        }
    }

    private fun observeViewModel() {
        // distinctUntilChanged stops repeated equal values from logging twice. Comparing data ==
        // true makes a null value count as unchecked.
        viewModel.requiredAgreement.distinctUntilChanged().observe(this) { data ->
            onAgreementCheck(this, data == true)
        }
        viewModel.optionalAgreement.distinctUntilChanged().observe(this) { data ->
            onFavoriteAgreementCheck(this, data == true)
        }
        // Each observer forwards this activity and the emitted value to a companion helper.
        viewModel.loading.observe(this) { data ->
            onLoadingChanged(this, data)
        }
        viewModel.eventLiveData.observe(this) { state ->
            handleAuthState(this, state)
        }
        viewModel.content.observe(this) { eventContent ->
            handleEventStatus(this, eventContent)
        }
        viewModel.isOpenLiveData.observe(this) { result ->
            handleApplyResult(this, result)
        }
        viewModel.cancelResult.observe(this) { success ->
            handleCancelResult(this, success)
        }
        viewModel.validationError.observe(this) { event ->
            handleFormEvent(this, event)
        }
        viewModel.errorEvent.observe(this) { state ->
            handleAuthCheck(this, state)
        }
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbarWrapper.toolbar
    }

    // Dialog for Finish Off
    private fun showFinishOffDialog() {
        // Shown instead of the authentication popup when isAlwaysFinishActivitiesOn is true. The
        // button has a null listener, so it only closes the dialog.
        AlertDialogBuilder(this)
            .setMessage(R.string.always_finish_activities_option_off_message)
            .setPositiveButton(R.string.check, null)
            .show()
    }

    companion object {

        /**
         * With requireAll false, the adapter runs when any attribute is bound. A missing list
         * arrives as null and a missing index as 0. The rows are rebuilt from scratch on every
         * call.
         */
        @BindingAdapter("event_options", "option_index", "listener", requireAll = false)
        @JvmStatic
        fun showOptionList(
            linearLayout: LinearLayout,
            options: List<EventOption>?,
            index: Int,
            listener: TabItemClickListener?
        ) {
            // Clearing the rows first keeps repeated bindings from piling up duplicate rows, and a
            // null list leaves the container empty.
            linearLayout.removeAllViews()
            if (options == null) return
            val context = linearLayout.context
            options.forEach { option ->
                val optionBinding = ItemEventOptionSelectionBinding.bind(
                    View.inflate(context, R.layout.item_event_option_selection, null)
                )
                optionBinding.eventOption = option
                optionBinding.selected = option.id == index
                // Read before addView, so idx is the row's position. With three options the rows
                // get idx 0, 1 and 2.
                val idx = linearLayout.childCount
                linearLayout.addView(optionBinding.root)
                optionBinding.root.setOnClickListener { onOptionClicked(listener, linearLayout, optionBinding, idx, it) }
                // The row is inflated without a parent, so it gets layout params only through
                // addView; setting the margin after adding makes the cast succeed. Every row
                // except the first gets an 8 dp top margin.
                if (idx != 0) {
                    (optionBinding.root.layoutParams as? MarginLayoutParams)?.topMargin =
                        context.dpToPx(DEFAULT_MARGIN)
                }
            }
        }

        private fun onOptionClicked(
            listener: TabItemClickListener?,
            linearLayout: LinearLayout,
            itemBinding: ItemEventOptionSelectionBinding,
            index: Int,
            view: View
        ) {
            // Passes the container, the row's root and its position to the sheet's listener.
            listener?.onItemClick(linearLayout, itemBinding.root, index)
        }

        /**
         * The gap between option rows in dp, converted with dpToPx.
         */
        private val DEFAULT_MARGIN = 8

        private fun onLoadingChanged(activity: ApplyEventActivity, show: Boolean) {
            if (show) activity.loadingSpinner.show()
            else activity.loadingSpinner.dismiss()
        }

        private fun handleAuthState(activity: ApplyEventActivity, state: DataState<*>) {
            // Only the value returned by getContentIfNotHandled is checked; content of any other
            // type does nothing.
            when (state.getContentIfNotHandled()) {
                is BaseViewModel.NotAllowedEvent -> {
                    showNetworkError(activity)
                }
                is EventFormViewModel.FailureEvent -> {
                    showErrorMessage(activity)
                }
            }
        }

        private fun handleEventStatus(activity: ApplyEventActivity, eventContent: EventContent) {
            // OPEN shows the form: it loads recipient info and shows the tooltip. ANNOUNCED,
            // APPLIED and ANNOUNCED_CLOSED show the information view instead, CLOSED shows a
            // notice, and any other status leaves the screen unchanged.
            when (eventContent.status) {
                EventStatusDto.OPEN -> {
                    AppLogger.log("ScreenName: EventApply")
                    activity.binding.toolbarWrapper.setTitle(R.string.apply_event)
                    activity.viewModel.loadRecipientInfo()
                    activity.binding.tooltip.visibility = View.VISIBLE
                }
                EventStatusDto.ANNOUNCED, EventStatusDto.APPLIED, EventStatusDto.ANNOUNCED_CLOSED -> {
                    AppLogger.log("ScreenName: EventApplyInformation")
                    activity.binding.toolbarWrapper.setTitle(R.string.event_application_information)
                    activity.viewModel.loadEventContent()
                    // The cancel action appears only for APPLIED events whose cancel window is
                    // still open at the current time. This check runs when content arrives and is
                    // not repeated later.
                    if (eventContent.status == EventStatusDto.APPLIED && !eventContent.isCancelClosed(System.currentTimeMillis())) {
                        activity.binding.toolbarWrapper.setRightText(
                            activity.getString(R.string.cancel),
                            Color.parseColor("#5e6666")
                        ) {
                            logEvent(
                                activity,
                                LogEvent.LogEventName.UI_CLICK,
                                bundleOf("ui_name" to "cancel_btn")
                            )
                            // Cancellation runs only after the user confirms. Its outcome arrives
                            // through cancelResult in handleCancelResult.
                            AppRestarter.showDialog(activity, activity.getString(R.string.confirm_event_cancel)) { confirmed ->
                                if (confirmed) {
                                    activity.viewModel.cancelApply()
                                }
                            }
                        }
                    }
                }
                EventStatusDto.CLOSED -> {
                    AlertDialogBuilder.show(activity, R.string.event_apply_closed_message)
                }
                else -> {}
            }
        }

        private fun handleApplyResult(activity: ApplyEventActivity, result: ApplyResult) {
            // A resultCode of 0 is the success path: it sends the AppsFlyer and Braze reports,
            // opens the completion screen and finishes.
            if (result.resultCode == 0) {
                activity.logApplyEvent()
                val eventContent = activity.viewModel.content.value
                if (eventContent != null) {
                    activity.myBraze.trackEventApply(activity, eventContent.id, eventContent.category.code)
                }
                activity.openApplyCompleteAndFinish()
            } else {
                // This matches only when the returned message equals the localized string exactly.
                // Any other failure message gets the generic error.
                if (result.resultMessage == activity.getString(R.string.not_verified_user_error)) {
                    AlertDialogBuilder(activity)
                        .setMessage(R.string.fail_verified_user_authentication)
                        .setPositiveButton(R.string.check) { _, _, _ -> }
                        .show()
                } else {
                    showErrorMessage(activity)
                }
            }
        }

        private fun handleCancelResult(activity: ApplyEventActivity, success: Boolean) {
            // Broadcasts OPEN for this event id, reversing the APPLIED broadcast from
            // openApplyCompleteAndFinish, and then closes the screen.
            if (success) {
                ToastHelper.show(activity, activity.getString(R.string.cancel_event_applied))
                LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    Intent("intent_event_changed").apply {
                        putExtra("index", activity.viewModel.eventId)
                        putExtra("status", EventStatusDto.OPEN)
                    }
                )
                activity.finish()
            } else {
                showErrorMessage(activity)
            }
        }

        private fun handleFormEvent(activity: ApplyEventActivity, event: AnswerValidator.ValidationResult) {
            // Only Invalid results act. An empty message skips the toast, but the scroll and focus
            // steps still run.
            if (event is AnswerValidator.ValidationResult.Invalid) {
                if (event.message.isNotEmpty()) {
                    ToastHelper.show(activity, event.message)
                }
                val field = activity.viewModel.lastInvalidField ?: return
                // ADDRESS_DETAIL scrolls to its own row. Every other field scrolls to the whole
                // form, using that view's top margin as the offset.
                val layoutToMask = if (field == ApplyFormField.ADDRESS_DETAIL) {
                    activity.binding.includeForm.layoutAddressDetail
                } else {
                    activity.binding.includeForm.root
                }

                (layoutToMask.layoutParams as? MarginLayoutParams)?.let {
                    scrollToView(
                        activity.binding.scrollView,
                        layoutToMask,
                        topOffset = it.topMargin
                    )
                }

                // Only these three fields have an input to focus; any other field just scrolls.
                val editTextToFocus = when (activity.viewModel.lastInvalidField) {
                    ApplyFormField.RECIPIENT_NAME -> activity.binding.includeForm.etRecipientName
                    ApplyFormField.CELLPHONE -> activity.binding.includeForm.etCellphone
                    ApplyFormField.ADDRESS_DETAIL -> activity.binding.includeForm.etAddressDetail
                    else -> null
                }

                editTextToFocus?.let { editView ->
                    activity.binding.scrollView.post {
                        focusField(editView, activity)
                    }
                }
            }
        }

        private fun focusField(editText: EditText, activity: ApplyEventActivity) {
            editText.requestFocus()
            showKeyboard(editText, activity)
        }

        private fun handleAuthCheck(activity: ApplyEventActivity, state: DataState<*>) {
            // An already handled state is skipped. Any other value than true goes to a dialog. If
            // the "always finish activities" setting is on, the user is shown a message about that
            // setting instead of the authentication prompt.
            val content = state.getContentIfNotHandled() ?: return
            if (content == true) {
                activity.viewModel.submitEvent()
            } else if (isAlwaysFinishActivitiesOn(activity)) {
                activity.showFinishOffDialog()
            } else {
                activity.showAuthenticationDialog()
            }
        }

        private fun onAgreementCheck(activity: ApplyEventActivity, checked: Boolean) {
            // Only a change to checked is logged; unchecking logs nothing.
            if (checked) {
                logEvent(
                    activity,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "agreement_check")
                )
            }
        }

        private fun onFavoriteAgreementCheck(activity: ApplyEventActivity, checked: Boolean) {
            // Follows the same rule as onAgreementCheck, but for the optional agreement.
            if (checked) {
                logEvent(
                    activity,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "agreement_check_favorite_brand")
                )
            }
        }
    }

    class IntentCreator : ApplyEventIntentCreator {
        /**
         * Leaves out the creativeId extra when it is null, so applyIntent reads 0 for it.
         * REORDER_TO_FRONT brings an existing instance forward, and that instance receives the new
         * extras in onNewIntent.
         */
        override fun create(context: Context, eventIndex: Int, creativeId: Int?): Intent {
            val intent = Intent(context, ApplyEventActivity::class.java)
            intent.putExtra("eventIndex", eventIndex)
            if (creativeId != null) {
                intent.putExtra("creativeId", creativeId)
            }
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            return intent
        }
    }

}
