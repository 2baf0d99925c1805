/*
 * onCreate records the confirm time, wires the view model's outputs, asks for the event content,
 * then sets the Compose screen. Sharing goes in a loop: the top bar's share button sends a
 * ShareEvent intent, the view model answers on shareEvents, share() asks the link service, and its
 * reply starts the system share intent. The web page below the top bar appears only once
 * eventContent emits a non-null value.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.appsflyer.share.LinkGenerator
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.webview.ValraZoWebFragmentInCompose
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarContent.Title.TopBarTitle
import notice.EventNoticeConfirmTime
import share.EventOneLink
import share.ShareOSMessage
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventDetailViewModel2

/**
 * An event's own web page (written from its base, fields and injector; nothing in the tree opens it
 * yet): the event [EXTRA_ID] loaded by [EventDetailViewModel2], then its page, which counts as the
 * events' notice being confirmed, and a share of the event's link; an event that can't be loaded says so.
 */
class EventWebActivity : EventWebActivityBase() {

    /**
     * These fields are read only after super.onCreate. Reading a lateinit before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var eventNoticeConfirmTime: EventNoticeConfirmTime
    @Inject lateinit var eventOneLink: EventOneLink
    @Inject lateinit var mainDispatcher: CoroutineDispatcher
    @Inject lateinit var myBraze: BrazeTracker
    @Inject lateinit var shareOSMessage: ShareOSMessage

    /**
     * Scoped to this activity, so it outlives a configuration change.
     */
    private val viewModel by viewModels<EventDetailViewModel2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, and that id is still sent to the fetch below.
        val eventId = intent.getIntExtra(EXTRA_ID, 0)
        // Recorded on each onCreate, recreation included, and before any content has loaded.
        eventNoticeConfirmTime.record(System.currentTimeMillis())
        viewModel.eventLiveData.observe(this) {
            // Any non-null content from the wrapper shows the failure dialog. The content itself
            // is not read.
            if (it.getContentIfNotHandled() != null) AlertDialogBuilder(this).setMessage(getString(R.string.data_receive_fail)).create().show()
        }
        // Collected for the activity's lifetime, stopped states included. Only ShareEvent effects
        // are acted on.
        lifecycleScope.launch { viewModel.shareEvents.collect { if (it is EventDetailViewModel2.EventEffect.ShareEvent) share(it.eventId) } }
        // Sent on every onCreate, so a recreated activity fetches again.
        viewModel.handleIntent(EventDetailViewModel2.EventIntent.FetchEventContent(eventId))
        setContent {
            // Starts at null, so only the top bar shows until the first page arrives.
            val page by viewModel.eventContent.collectAsState(null)
            Column(modifier = Modifier.fillMaxSize().background(Color.White).windowInsetsPadding(WindowInsets.systemBars)) {
                TopBar(
                    leftAction = TopBarComponent.Action.Back(onClick = { onBackPressedDispatcher.onBackPressed() }),
                    title = TopBarTitle(getString(R.string.event)),
                    rightAction = TopBarComponent.Action.Share(onClick = { viewModel.handleIntent(EventDetailViewModel2.EventIntent.ShareEvent(eventId)) }),
                )
                page?.let { ValraZoWebFragmentInCompose(webViewState = it, modifier = Modifier.fillMaxSize()) }
            }
        }
    }

    /** Shares the event's link, once the link service answers it. */
    private fun share(eventId: Int) {
        // A null title or description falls back to generic strings. The empty string is passed as
        // it is.
        eventOneLink.share(this, eventId, getString(R.string.event_share_campaign), viewModel.eventTitle ?: getString(R.string.event),
            viewModel.eventDescription ?: getString(R.string.event_share_description), "", object : LinkGenerator.ResponseListener {
                override fun onResponse(link: String) {
                    // Moves to mainDispatcher before starting the share intent. Because it is
                    // launched in lifecycleScope, it is dropped if the activity is destroyed
                    // first.
                    lifecycleScope.launch(mainDispatcher) { startActivity(shareOSMessage.createIntent(link, getString(R.string.event_share_message))) }
                }

                // Errors are ignored, so a failed link shows nothing and shares nothing.
                override fun onResponseError(error: String) = Unit
            })
    }

    companion object {
        /**
         * The extra key for the event id read in onCreate.
         */
        const val EXTRA_ID = "eventId"
    }
}
