/*
 * Shows the editors the user is subscribed to and lets each row open that editor's detail screen
 * or toggle the subscription. onCreate builds the adapter, then observes the view model's
 * authRequest and subscribed streams, and both hand viewModel.editors to the binding. A toggle
 * logs analytics, shows a loading spinner and observes a fresh request whose result dismisses the
 * spinner, refreshes that row and shows a toast. A navigating flag in the view model is set before
 * leaving for a detail screen and cleared in onResume, and failed results restart the app.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import adapter.SubscribingEditorAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SubscribingEditorBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel.SubscribingEditorViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.DimenUtil
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import listener.EditorItemListener
import app.navigation.EditorIntentFactory as CreateHwaHaePlusEditorDetailIntent
import app.navigation.CreateValraZoPlusIntent
import app.navigation.CreateSubscribingEditorIntent as CreateIntent
import app.navigation.MainTabIntentFactory as HwaHaePlusLauncher
import resources.StringResources
import ui.AuthRequest
import ui.AuthRequestHandler

@AndroidEntryPoint
class SubscribingEditorActivity : Hilt_SubscribingEditorActivity() {

    @Inject
    lateinit var createValraZoPlusIntent: CreateValraZoPlusIntent
    private val viewModel: SubscribingEditorViewModel by viewModels()

    @Inject
    internal lateinit var valraZoPlusLauncher: HwaHaePlusLauncher

    @Inject
    internal lateinit var createValraZoPlusEditorDetailIntent: CreateHwaHaePlusEditorDetailIntent

    /**
     * Lazy, so inflation waits until setContentView first reads it, and onNewIntent reuses this
     * same binding and RecyclerView.
     */
    private val binding: SubscribingEditorBinding by lazy { SubscribingEditorBinding.inflate(layoutInflater) }
    /**
     * Assigned in setupAdapter, which onCreate runs before any observer is registered; onNewIntent
     * replaces it with a new adapter.
     */
    private lateinit var subscribingEditorAdapter: SubscribingEditorAdapter

    private fun setupAdapter() {
        // Starts with an empty list; this activity gives the editors to the binding, not to this
        // adapter.
        subscribingEditorAdapter = SubscribingEditorAdapter(
            ArrayList(),
            object : EditorItemListener {
                override fun onItemClick(view: View, position: Int, editor: Editor) {
                    val intent = createValraZoPlusEditorDetailIntent.create(
                        this@SubscribingEditorActivity, editor
                    )
                    // Set before startActivity so the flag is on while the detail screen is shown;
                    // onResume turns it off when the user comes back.
                    viewModel.setNavigating(true)
                    startActivity(intent)
                    AnalyticsLogger.logEvent(
                        this@SubscribingEditorActivity,
                        LogEvent.LogEventName.UI_CLICK,
                        bundleOf(
                            Pair("event_name_hint", "editor_content_list_view"),
                            Pair("ui_name", "editor_item"),
                            Pair("item_id", editor.id)
                        )
                    )
                }

                override fun onSubscribeToggle(view: View, position: Int, editor: Editor) {
                    // Branches on the state before the toggle: a subscribed editor means this tap
                    // cancels and is logged as a UI click, otherwise a subscribe event is logged.
                    if (editor.isSubscribed) {
                        AnalyticsLogger.logEvent(
                            this@SubscribingEditorActivity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                Pair("event_name_hint", "content_editor_subscription_cancel"),
                                Pair("ui_name", "subscribe_cancel_btn"),
                                Pair("item_id", editor.id)
                            )
                        )
                    } else {
                        AnalyticsLogger.logEvent(
                            this@SubscribingEditorActivity,
                            LogEvent.LogEventName.CONTENT_EDITOR_SUBSCRIBE,
                            bundleOf(Pair("item_id", editor.id))
                        )
                    }
                    // Runs after logging, so the logged event always matches the state the user
                    // tapped from.
                    toggleSubscription(editor, position)
                }
            }
        )
        binding.recyclerView.apply {
            adapter = subscribingEditorAdapter
            // setupAdapter runs again on each onNewIntent against the same RecyclerView, and
            // without this check every new intent would stack another spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpacingItemDecoration(
                        Rect(0, 0, 0, 0),
                        DimenUtil.dpToPx(this@SubscribingEditorActivity, 1)
                    )
                )
            }
            // A zero change duration makes the notifyItemChanged after a toggle redraw the row at
            // once, with no crossfade.
            itemAnimator?.changeDuration = 0
        }

        binding.gotoContentList.setOnClickListener { v ->
            AnalyticsLogger.logEvent(
                this@SubscribingEditorActivity,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf(
                    Pair("event_name_hint", "content_list_view"),
                    Pair("ui_name", "goto_content_list_btn")
                )
            )
            startActivity(createValraZoPlusIntent.create(this@SubscribingEditorActivity))
        }
    }

    private fun observeEditors() {
        // onNewIntent calls this again with the same owner, and each call passes a new lambda, so
        // without the removal every new intent would add another handler.
        viewModel.authRequest.removeObservers(this)
        viewModel.authRequest.observe(this) { this.handleEditorsResult(it) }
    }

    private fun handleEditorsResult(authRequest: AuthRequest<*>) {
        // Success puts the view model's editors on the binding; the lambda passed to handle
        // restarts the app instead.
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(authRequest) {

                binding.editors = viewModel.editors

            }) { AppRestarter.restart(this@SubscribingEditorActivity) }
    }

    private fun observeSubscribed() {
        // Registered only from onCreate, unlike observeEditors, so new intents do not add a second
        // observer.
        viewModel.subscribed.observe(this) { this.updateSubscribeStatus(it) }
    }

    private fun updateSubscribeStatus(subscribed: Boolean) {
        // A false value leaves the list as it is.
        if (subscribed) {
            binding.editors = viewModel.editors
        }
    }

    private fun toggleSubscription(editor: Editor, position: Int) {
        val progressDialog = LoadingSpinner.create(this)
        // The target state is computed once and captured, e.g. isSubscribed true on the editor
        // gives false here, so an unsubscribe is requested and the "off" toast is shown.
        val isSubscribed = !editor.isSubscribed
        // Each tap observes a new request with this activity as owner, so each toggle gets its own
        // spinner and result handler.
        viewModel.requestSubscription(editor.id, isSubscribed).observe(this)
        {
            this.handleSubscribeResult(progressDialog, position, isSubscribed, it)
        }
    }

    private fun handleSubscribeResult(
        progressDialog: LoadingSpinner,
        position: Int,
        isSubscribed: Boolean,
        authRequest: AuthRequest<event.SubscriptionResult>
    ) {
        // Dismissed before the result is checked, so the spinner closes on every outcome,
        // including the restart paths.
        progressDialog.dismiss()
        AuthRequestHandler.handle(AuthRequestHandler.withSuccess(authRequest) {
                if (it.isSuccessful) {
                    // Only the tapped row is redrawn, which relies on position still pointing at
                    // the same editor when the result arrives.
                    subscribingEditorAdapter.notifyItemChanged(position)
                    ToastHelper.show(
                        this@SubscribingEditorActivity,
                        if (isSubscribed) StringResources.editorinformation_toastsubscribe_on else StringResources.editorinformation_toastsubscribe_off
                    )
                } else {
                    // A request that completes but is not successful is treated like the failure
                    // path and restarts the app.
                    AppRestarter.restart(this@SubscribingEditorActivity)
                }
            }) { AppRestarter.restart(this@SubscribingEditorActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenName("editor_subscription_list")

        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        binding.toolbar.setUp()
        binding.toolbar.setTitle(StringResources.subscribingeditor)
        // Runs before the observers are registered so the lateinit adapter is set before any
        // result can reach it.
        setupAdapter()
        observeEditors()
        observeSubscribed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rebuilds the adapter and re-registers the editors observer; the subscribed observer from
        // onCreate stays in place.
        setupAdapter()
        observeEditors()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigating(false)
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar
    }

    /**
     * Creates a plain explicit intent with no extras for the injected navigation interface.
     */
    class SubscribingEditorIntent @Inject internal constructor() : CreateIntent {
        override fun create(context: Context): Intent {
            return Intent(context, SubscribingEditorActivity::class.java)
        }
    }
}
