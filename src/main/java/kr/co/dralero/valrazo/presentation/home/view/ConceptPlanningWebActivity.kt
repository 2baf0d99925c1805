/*
 * Shows a web page in a ValrazoWebFragment under a custom toolbar, configured only by three string
 * extras that ConceptPlanningWebIntentFactory sets. onCreate configures the toolbar first and then
 * swaps the fragment into its container. Title messages from the fragment pass through
 * titleListener and overwrite the default toolbar title. A share button exists only for a
 * non-blank share URL, and tapping it logs an event and launches the intent built by
 * shareOSMessage.
 */
package kr.co.dralero.valrazo.presentation.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.databinding.WebActivityBinding
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.viewmodel.SimpleWebViewModel
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import app.navigation.ThreeStringIntentFactory
import resources.R
import share.ShareOSMessage

class ConceptPlanningWebActivity : ComponentManagerActivityBase() {

    private val binding by lazy { WebActivityBinding.inflate(layoutInflater) }
    private val viewModel: SimpleWebViewModel by viewModels()
    override fun getScreenName(): String = "concept_planning"
    override fun getToolbar(): Toolbar = binding.toolbar.toolbar

    private lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Each title message from the web fragment replaces the toolbar title, including the initial
     * concept_planning string.
     */
    private val titleListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            binding.toolbar.setTitle(title)
        }
    }

    lateinit var linkNavigator: InternalLinkManager
    /**
     * Only the share click handler reads this, and nothing here assigns it, so it must be set from
     * outside before a share tap.
     */
    lateinit var shareOSMessage: ShareOSMessage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        setupToolbar(binding)
        loadWebFragment()
    }

    private fun setupToolbar(binding: WebActivityBinding) {
        // Read once during setup, so whether the share button exists is fixed at creation.
        val shareUrl = intent.getStringExtra(EXTRA_SHARE_URL)
        binding.toolbar.apply {
            setTitle(R.string.concept_planning)
            setupNavigation()
            if (!shareUrl.isNullOrBlank()) {
                setButtonClickListener(CustomToolbarWrapper.ButtonType.SHARE) {
                    AnalyticsLogger.logEvent(this@ConceptPlanningWebActivity, LogEventName.CONCEPT_PLANNING_SHARE,
                        bundleOf(
                            "ui_name" to "actionbar_share_btn",
                            "event_name_hint" to "click_share_btn"
                        ))

                    // Read at click time, with an empty string when absent; the local val intent
                    // shadows the activity's intent.
                    val shareMessage = intent.getStringExtra(EXTRA_SHARE_MESSAGE).orEmpty()
                    val intent = shareOSMessage.createIntent(shareUrl, shareMessage)
                    startActivity(intent)
                }
            }
        }
    }

    private fun loadWebFragment() {
        // Without a web URL extra nothing is loaded, the container stays empty and
        // valrazoWebFragment remains uninitialized.
        val webUrl = intent.getStringExtra(EXTRA_WEB_URL)
            ?: return

        // The view model turns the raw string into a Uri, and the fragment receives its string
        // form.
        val uri = viewModel.createUri(webUrl)

        ValrazoWebFragment.newInstance(
            isCommerceDomain = false,
            url = uri.toString(),
            messageListener = titleListener
        ).also {
            valrazoWebFragment = it
        }

        // replace leaves a single web fragment in the container, even when one was restored after
        // recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commit()
    }

    class ConceptPlanningWebIntentFactory : ThreeStringIntentFactory {
        override fun create(
            context: Context,
            studioId: String?,
            shareMessage: String?,
            shareUrl: String?
        ): Intent {
            return Intent(context, ConceptPlanningWebActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                // The studioId argument is stored as the web URL extra, so callers pass the page
                // address through that parameter.
                putExtra(EXTRA_WEB_URL, studioId)
                putExtra(EXTRA_SHARE_MESSAGE, shareMessage)
                putExtra(EXTRA_SHARE_URL, shareUrl)
            }
        }
    }

    companion object {
        private const val EXTRA_WEB_URL = "web_url"
        private const val EXTRA_SHARE_MESSAGE = "share_message"
        private const val EXTRA_SHARE_URL = "share_url"
    }
}
