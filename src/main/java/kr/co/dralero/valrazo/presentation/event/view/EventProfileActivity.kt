/*
 * Shows the event profile screen in Compose. On creation it asks the view model to fetch
 * availability, draws the screen from the collected availability state and handles back and
 * call-to-action clicks. Back presses from the screen's button and from the system both go through
 * one dispatcher callback, which logs a back event and finishes. The nested factory builds the
 * intent that opens this activity.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventProfileAvailableViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import app.navigation.OptionalIntentFactory
import app.navigation.ReviewListIntentFactory

@AndroidEntryPoint
class EventProfileActivity : EventProfileActivityBase() {

    override fun getScreenName(): String = "event_profile_detail"

    /**
     * Created lazily and first touched in onCreate after super.onCreate, so it is not built
     * earlier.
     */
    private val viewModel: EventProfileAvailableViewModel by viewModels()

    @Inject
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.dispatchIntent(EventProfileAvailableViewModel.ProfileIntent.Fetch)
        setContent {

            // Collection pauses while the lifecycle is below started, and each new value
            // recomposes the screen.
            val uiState = viewModel.availableState.collectAsStateWithLifecycle()

            // The CTA click logs a UI click event and then starts the injected factory's intent,
            // passing only the context and null for the other arguments.
            EventProfileScreen(
                isEventAvailable = uiState.value,
                onClickBack = {
                    onBackPressedDispatcher.onBackPressed()
                },
                onClickCta = {
                    AnalyticsLogger.logEvent(
                        context = this,
                        eventName = LogEvent.LogEventName.UI_CLICK,
                        parameters = bundleOf("ui_name" to "event_profile_get_btn")
                    )
                    startActivity(createReviewWriteIntent.build(this, null, null, null))
                }
            )
        }
        // onClickBack calls onBackPressed on this same dispatcher, so the on-screen back button
        // also ends up here. It logs once, then finishes.
        onBackPressedDispatcher.addCallback(this) {
            AnalyticsLogger.logEvent(
                context = this@EventProfileActivity,
                eventName = LogEvent.LogEventName.SCREEN_BACK,
                parameters = bundleOf("ui_name" to "back_btn")
            )
            finish()
        }
    }

    /**
     * Builds a plain explicit intent for this activity with no extras.
     */
    class ActivityIntentFactory : ReviewListIntentFactory {
        override fun create(context: Context): Intent {
            return Intent(context, EventProfileActivity::class.java)
        }
    }

}
