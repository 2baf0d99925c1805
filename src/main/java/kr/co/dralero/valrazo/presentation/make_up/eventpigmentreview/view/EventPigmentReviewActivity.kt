/*
 * Shows an event web page inside a web fragment beneath a custom toolbar, and lets the user share
 * a fixed event link. The fragment reports page titles through titleListener, and each report
 * replaces the toolbar title. The lateinit URL must be assigned before onCreate, and
 * shareOSMessage before the share button is tapped. Otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view

import alarm.AppAlarmChecker
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityEventPigmentReviewBinding
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.dralero.valrazo.presentation.webview.ValrazoWebFragment
import res.R
import share.ShareOSMessage

class EventPigmentReviewActivity : BaseToolbarActivity() {

    /**
     * Lazy, so the layout is inflated on first access, which happens in onCreate. The same binding
     * instance then backs getToolbar and every later call.
     */
    private val binding by lazy { ActivityEventPigmentReviewBinding.inflate(layoutInflater) }
    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    lateinit var makeupGiveawayInfoUrl: String
    private lateinit var valrazoWebFragment: ValrazoWebFragment
    lateinit var shareOSMessage: ShareOSMessage
    lateinit var shareTracker: AppAlarmChecker

    private fun initWebFragment() {
        valrazoWebFragment = ValrazoWebFragment.newInstance(
                false,
                makeupGiveawayInfoUrl,
                messageListener = titleListener
        )

        // replace swaps out any fragment already in the container. Because onCreate runs again
        // after recreation, the page is reloaded in a new fragment.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_webview_container, valrazoWebFragment)
                .commit()
    }

    /**
     * The property initializer runs at construction, so the listener already exists when
     * initWebFragment passes it during onCreate.
     */
    private val titleListener = object : ValrazoWebFragment.UrlHandler {
        override fun onMessage(title: String) {
            binding.toolbarWrapper.title = title
        }
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.apply {
            title = getString(R.string.toolbar_event_pigment_review)
            setupNavigation()
            setButtonClickListener(CustomToolbarWrapper.ButtonType.SHARE) {
                shareGiveaway()
            }
        }
    }

    private fun shareGiveaway() {
        val message = getString(R.string.event_pigment_review_share)
        startActivity(shareOSMessage.createIntent("https://dev-makeup.shop.example/event/giveaway", message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set first so that the container view exists when the fragment
        // transaction runs.
        setContentView(binding.root)
        initWebFragment()
        binding.root.applyBackgroundPadding()
        setupToolbar()
    }

    companion object
}
