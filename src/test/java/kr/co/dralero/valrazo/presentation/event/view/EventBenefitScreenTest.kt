/*
 * Renders EventBenefitScreen in a Compose rule, with view models built by hand on a server that
 * each test starts for itself. It checks that benefits and events load, that shown items report an
 * impression, and that tapping an event emits its open events. EventListViewModel is not passed to
 * the screen. It is stored in a ViewModelStore that is provided as LocalViewModelStoreOwner, so
 * the screen's own lookup finds this instance. Its viewEvents are collected into a list on an
 * Unconfined scope; tearDown cancels that scope and stops the server.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import hl.GetBenefitCouponPointUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel.ViewEvent
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import localserver.LocalServer
import notice.NoticeConfirmTimeStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shopping.ShoppingRepository

@RunWith(RobolectricTestRunner::class)
class EventBenefitScreenTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Each test instance starts its own server and stops it in tearDown, unlike the class-wide
     * servers of the other tests here.
     */
    private val server = LocalServer.start(0)
    /**
     * Unconfined runs the collector on the emitting thread until it suspends, so each event is in
     * the list as soon as it is emitted.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun theBenefitTabListsTheLocalServersBenefitsAndEventsReportsThemShownAndAnEventTapAsksToOpenIt() {
        val api = ApiClient.apiService(server.baseUrl())
        // A separate preferences file keeps what this test stores apart from other preferences.
        val preferences = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("event-benefit-screen-test", Context.MODE_PRIVATE)
        val listViewModel = EventListViewModel(api)
        val viewEvents = mutableListOf<ViewEvent>()
        // Collection starts before the content is set, so no event emitted during composition is
        // missed.
        scope.launch { listViewModel.viewEvents.collect { viewEvents += it } }
        // The content takes its list view model from the screen's owner, as hiltViewModel does in
        // the fragment.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The factory returns the prebuilt instance, and the get call stores it in the owner's
        // store, so later lookups of EventListViewModel return it.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = listViewModel as T
        })[EventListViewModel::class.java]
        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // Every other view model is built from the same api and preferences; the intent
                // lambdas return bare intents with fixed actions.
                EventBenefitScreen(
                    eventBenefitViewModel = EventBenefitViewModel(
                        GetBenefitCouponPointUseCase(api), GetUserStatsUseCase(api),
                        UpdateLastEventWinningUseCase(preferences), Dispatchers.IO,
                    ),
                    topBarViewModel = TopBarViewModel(
                        GetStatusLandingUseCase(api), NoticeConfirmTimeStore(preferences), ShoppingRepository(api),
                        { Intent("news") }, { Intent("cart") }, { _, _, _, _ -> Intent("search") },
                    ),
                    treasureRewardViewModel = TreasureRewardViewModel(api),
                    pointUsePromotionViewModel = PointUsePromotionViewModel(),
                    onValraZoWeekClick = {},
                )
            }
        }
        // The events and today's benefits (the point presets) come from two requests.
        rule.waitUntil(30_000) {
            // All three texts must be present at once because they come from separate requests
            // that finish in any order.
            rule.onAllNodesWithText("Points for your first review").fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodesWithText("Try the Blue Hydra Serum").fetchSemanticsNodes().size == 2 &&
                rule.onAllNodesWithText("Daily check-in").fetchSemanticsNodes().isNotEmpty()
        }
        // A free trial is listed among the free trials and among all the events.
        assertEquals(2, rule.onAllNodesWithText("Try the Blue Hydra Serum").fetchSemanticsNodes().size)

        // The shown items report their first showing, once they stayed on screen a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        // The impression is compared by equality, so both arguments must match exactly.
        assertTrue(ViewEvent.ImpressionTodayBenefit(1, 0) in viewEvents)

        // The node is scrolled into view before the click so that the click reaches it.
        rule.onNodeWithText("Points for your first review").performScrollTo().performClick()
        rule.waitForIdle()
        // Only the open-related events are kept; the expected list checks their order and that the
        // click produced exactly one of each, for event 3.
        val opened = viewEvents.filter { it is ViewEvent.ViewEventItem || it is ViewEvent.TotalEvent }
        assertEquals(listOf(ViewEvent.ViewEventItem(3, 2), ViewEvent.TotalEvent(3, 2)), opened)
    }
}
