/*
 * Shows one web page in a fragment under a Compose top bar whose title and leading button follow
 * the view model's UI state. IntentBuilder packs the URL, title, launch mode, screen name and
 * analytics parameters into the launch intent. onCreate reads those extras, sends the title and
 * page type to the view model, and then attaches the web fragment. A back press first steps back
 * through the web view's history, and leaves the activity only when that history is empty, logging
 * a back or close event. Popup mode slides the screen up on open and down on close.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.databinding.ActivitySimpleWebBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel
import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel.PageType
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarParts
import app.navigation.LaunchIntentFactory
import androidx.core.os.bundleOf

class ValraZoSimpleWebActivity : Hilt_ValraZoSimpleWebActivity() {

    private val viewModel: SimpleWebViewModel by viewModels()

    @Inject
    lateinit var linkHandler: InternalLinkManager

    /**
     * Inflated lazily on first access, which happens in onCreate's setContentView.
     */
    val binding by lazy { ActivitySimpleWebBinding.inflate(layoutInflater) }

    /**
     * Assigned only by attachWebFragment, and read by loadUrlFromIntent and BackPressCallback, so
     * both of those rely on the launching intent having carried a non-null URL.
     */
    private lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Starts as the default analytics name and is replaced only by the screen-name extra or by
     * setScreenName.
     */
    private var screenName: String? = SCREEN_NAME

    /**
     * Enabled from construction and registered against this activity's lifecycle in onCreate.
     */
    private val backPressCallback = BackPressCallback()

    /**
     * Titles reported by the web page (as its messages) replace the title set from the intent.
     */
    private val webViewListener = object: ValrazoWebFragment.UrlHandler{
        override fun onMessage(title: String) {
            viewModel.sendEvent(SimpleWebViewModel.Event.SetTitleEvent(title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        // The top bar starts collecting UI state before the extras send their title event, so the
        // first title is shown as soon as it arrives.
        setToolbar()
        intent?.apply {
            applyIntentExtras(this)
            attachWebFragment()
        }

        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
    override fun onDestroy() {
        super.onDestroy()

        // A callback that already removed itself on the last back press is not removed twice.
        if(backPressCallback.isEnabled){
            backPressCallback.remove()
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // loadUrlFromIntent and applyIntentExtras read the activity's intent, so it must be
        // replaced first. The existing fragment gets the new URL rather than being recreated.
        setIntent(intent)
        loadUrlFromIntent()
        applyIntentExtras(intent)
    }

    override fun finish() {
        super.finish()
        // A missing mode extra defaults to PAGE, so only an explicit POPUP value plays the
        // slide-down close animation.
        if(intent.getIntExtra(INTENT_KEY_MODE, LaunchIntentFactory.LaunchMode.PAGE.value) == LaunchIntentFactory.LaunchMode.POPUP.value){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    R.anim.no_anim,
                    R.anim.slide_out_down)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.no_anim, R.anim.slide_out_down)
            }
        }
    }

    override fun getToolbar(): Toolbar? {
        // There is no framework toolbar, because the bar is drawn by Compose in setToolbar.
        return null
    }

    override fun getScreenName(): String? {
        return screenName
    }

    override fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }
    /**
     * Title defaults to "" and mode to PAGE. For example, mode extra absent or PAGE gives PAGE,
     * POPUP gives POPUP, and any other value gives IDLE. Screen name and parameters are only
     * overwritten when their extras exist, so a new intent without them keeps the earlier values.
     */
    private fun applyIntentExtras(intent: Intent) {
        var title = ""
        var mode: PageType = PageType.PAGE
        if(intent.hasExtra(INTENT_KEY_TITLE)){
            title = intent.getStringExtra(INTENT_KEY_TITLE) ?: ""
        }
        if(intent.hasExtra(INTENT_KEY_MODE)){
            val modeValue = intent.getIntExtra(INTENT_KEY_MODE, LaunchIntentFactory.LaunchMode.PAGE.value)
            if(modeValue != LaunchIntentFactory.LaunchMode.PAGE.value){
                mode = if(modeValue == LaunchIntentFactory.LaunchMode.POPUP.value){
                    PageType.POPUP
                } else {
                    PageType.IDLE
                }
            }

        }
        viewModel.sendEvent(SimpleWebViewModel.Event.SetTitleEvent(title, mode))

        if(intent.hasExtra(INTENT_KEY_SCREEN_NAME)) {
            screenName = intent.getStringExtra(INTENT_KEY_SCREEN_NAME)
        }
        if(intent.hasExtra(INTENT_KEY_SCREEN_NAME_PARAMETERS)){
            setScreenParams(intent.getBundleExtra(INTENT_KEY_SCREEN_NAME_PARAMETERS))
        }
        // Popup launches slide in from the bottom while the previous screen stays still.
        if(intent.getIntExtra(INTENT_KEY_MODE, LaunchIntentFactory.LaunchMode.PAGE.value) == LaunchIntentFactory.LaunchMode.POPUP.value){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    R.anim.slide_in_up,
                    R.anim.no_anim)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
            }
        }
    }

    private fun loadUrlFromIntent() {
        // Does nothing when the URL extra is absent or null.
        if (intent.hasExtra(INTENT_KEY_URL)) {
            intent.getStringExtra(INTENT_KEY_URL)?.also {
                valrazoWebFragment.loadUrl(it)
            }
        }
    }

    private fun setToolbar() {
        binding.composeTopBar.setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // IDLE gets no leading button.
            val leading: TopBarParts.Leading? = when(uiState.pageType){
                // Calls the same callback as the system back gesture, so the toolbar arrow also
                // walks the web history first.
                PageType.PAGE -> TopBarParts.Leading.Back(onClick = {
                    backPressCallback.handleOnBackPressed()
                })
                // Close skips the web history and finishes at once, logging only the close click.
                PageType.POPUP -> TopBarParts.Leading.Close(onClick = {
                    logCloseClick()
                    finish()
                })
                else -> null
            }

            TopBar(
                title = TopBarParts.Title.Text(uiState.title),
                leading = leading,
            )
        }
    }

    /**
     * The fragment is created only when the intent carries a non-null URL; valrazoWebFragment stays
     * unassigned otherwise.
     */
    fun attachWebFragment() {
        // Uses replace, so the container always holds exactly one web fragment.
        if (intent.hasExtra(INTENT_KEY_URL)) {
            intent.getStringExtra(INTENT_KEY_URL)?.also {
                valrazoWebFragment = ValrazoWebFragment.newInstance(
                    url = it,
                    messageListener = webViewListener
                )
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fl_webview_container,
                        valrazoWebFragment
                    )
                    .commit()

            }
        }
    }
    fun logBackClick() {
        // Logged when back leaves the screen, not when it only steps back inside the web page.
        AnalyticsLogger.logEvent(
            this,
            LogEventName.SCREEN_BACK,
            bundleOf(
                "ui_name" to "back_btn",
            )
        )
    }
    fun logCloseClick(){
        AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundleOf(
            "ui_name" to "close_btn"
        ))
    }

    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Precondition: valrazoWebFragment was assigned by attachWebFragment.
            val webview = valrazoWebFragment.webView()
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                // Unregister first so the dispatcher falls through to the default back handling.
                remove()
                // Because the callback is gone, this press reaches the default handling, which
                // finishes the activity and runs the popup close animation in finish.
                onBackPressedDispatcher.onBackPressed()
                // The event name depends on the current page type: POPUP logs a close click, and
                // every other type logs a back click.
                if(viewModel.uiState.value.pageType == PageType.POPUP){
                    logCloseClick()
                } else {
                    logBackClick()
                }
            }
        }
    }

    class IntentBuilder : LaunchIntentFactory {
        override fun create(
            context: Context,
            url: String,
            title: String,
            screenName: String?,
            screenNameParameters: Bundle?,
            launchMode: LaunchIntentFactory.LaunchMode
        ): Intent {
            return Intent(context, ValraZoSimpleWebActivity::class.java).apply {
                putExtra(INTENT_KEY_URL, url)
                putExtra(INTENT_KEY_TITLE, title)
                // The screen-name extra is omitted when null, so the activity keeps its default
                // SCREEN_NAME.
                screenName?.let {
                    putExtra(INTENT_KEY_SCREEN_NAME, it)
                }
                putExtra(INTENT_KEY_MODE, launchMode.value)
                // Always written, even when null, so hasExtra is true and setScreenParams receives
                // null in that case.
                putExtra(INTENT_KEY_SCREEN_NAME_PARAMETERS, screenNameParameters)
            }
        }
    }

    companion object {
        /**
         * The keys are private, so intents for this screen should be built through IntentBuilder.
         */
        private const val SCREEN_NAME = "simple_webview"
        private const val INTENT_KEY_URL = "intent_key_url"
        private const val INTENT_KEY_TITLE = "intent_key_title"
        private const val INTENT_KEY_MODE = "intent_key_mode"
        private const val INTENT_KEY_SCREEN_NAME = "intent_key_screen_name"
        private const val INTENT_KEY_SCREEN_NAME_PARAMETERS = "intent_key_screen_name_parameters"
    }
}
