/*
 * Loads an event's terms page into a web fragment and lets the page rename the toolbar. onCreate
 * builds the page address from gatewayDomain and the event index extra, then swaps the fragment
 * into the container. It then sets the default title and a close button that logs a click before
 * finishing. IntentCreator writes the same extra key that onCreate reads.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.databinding.ActivityEventTermsBinding
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import app.navigation.HistoryIntentFactory
import resources.R

class EventTermsActivity : EventTermsActivityBase() {

    private val binding by lazy { ActivityEventTermsBinding.inflate(layoutInflater) }
    private lateinit var valrazoWebFragment: ValrazoWebFragment

    /**
     * Nothing here assigns it, so it must be set before onCreate builds the terms address, or
     * reading it throws.
     */
    lateinit var gatewayDomain: String

    /**
     * A message that the page sends (the fragment's only report) replaces the toolbar title.
     */
    private val webViewListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            binding.customToolbar.setTitle(title)
        }
    }

    /**
     * Each call creates a new fragment and replaces whatever is in the container, leaving the
     * field pointing at the newest one.
     */
    private fun loadTermsPage(url: String) {
        valrazoWebFragment = ValrazoWebFragment.newInstance(
            url = url,
            messageListener = webViewListener
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_webview_container, valrazoWebFragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("valrazo_event_agreement")
        setContentView(binding.root)
        // A missing extra falls back to 0; index 7 yields gatewayDomain followed by
        // /events/7/terms.
        val eventIndex = intent.getIntExtra("eventIndex", 0)
        loadTermsPage("$gatewayDomain/events/$eventIndex/terms")


        val rootView = binding.root
        rootView.applySystemBarsPadding()

        binding.customToolbar.apply {
            setTitle(R.string.view_detail)
            setButtonClickListener(CustomToolbarWrapper.ButtonType.CLOSE) {
                AnalyticsLogger.logEvent(
                    this@EventTermsActivity,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "close_btn")
                )
                finish()
            }
        }
    }

    override fun getToolbar(): Toolbar = binding.customToolbar.toolbar


    class IntentCreator : HistoryIntentFactory {
        override fun create(context: Context, eventIndex: Int): Intent {
            val intent = Intent(context, EventTermsActivity::class.java)
            // This key must match the one read in onCreate, or the event index arrives as 0.
            intent.putExtra("eventIndex", eventIndex)
            return intent
        }
    }

    companion object
}
