/*
 * Drives the top bar's view model through its intents against a MockWebServer whose queued landing
 * responses carry a cart badge count and a notice count. Queued responses are served in order, and
 * results reach the observed values on the main looper, so the tests poll with waitFor. It checks
 * badge formatting, the notice dot, and that the back and cart intents come out as actions.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.home.usecase.GetStatusLandingUseCase
import mvi.HomeAction
import notice.NoticeConfirmTimeStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopping.ShoppingRepository

@RunWith(RobolectricTestRunner::class)
class TopBarViewModelTest {
    private val server = MockWebServer()
    private lateinit var viewModel: TopBarViewModel

    @Before
    fun setUp() {
        server.start()
        val apiService = ApiClient.apiService(server.url("/").toString())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = context.getSharedPreferences("top-bar-test", Context.MODE_PRIVATE)
        // The three intent lambdas give the news, cart and search screens; no test here starts
        // them.
        viewModel = TopBarViewModel(
            GetStatusLandingUseCase(apiService), NoticeConfirmTimeStore(preferences), ShoppingRepository(apiService),
            { Intent("news") }, { Intent("cart") }, { _, _, _, _ -> Intent("search") }
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds a landing body: badgeCount feeds the cart badge and count feeds the notice dot.
     */
    private fun landing(badgeCount: Int, count: Int) =
        MockResponse().setBody("""{"data":{"badgeCount":$badgeCount,"count":$count},"meta":{"success":true}}""")

    /**
     * Polls up to 30 seconds, idling the main looper every 20 ms, and returns without failing on
     * timeout, leaving the failure to the assertion that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCartBadgeShowsTheCountCappedAt99AndNothingForNoneOrAFailure() {
        // 150 is above the cap, so the badge reads "99+".
        server.enqueue(landing(150, 0))
        viewModel.dispatchIntent(LoadBadgeIntent)
        waitFor { viewModel.badgeCount.value != null }
        assertEquals("99+", viewModel.badgeCount.value)

        server.enqueue(landing(7, 0))
        // Each later wait targets the exact new value, since the badge is already non-null from
        // the step before.
        viewModel.dispatchIntent(LoadBadgeIntent)
        waitFor { viewModel.badgeCount.value == "7" }
        assertEquals("7", viewModel.badgeCount.value)

        // A zero count clears the badge to null rather than showing "0".
        server.enqueue(landing(0, 0))
        viewModel.dispatchIntent(LoadBadgeIntent)
        waitFor { viewModel.badgeCount.value == null }
        assertNull(viewModel.badgeCount.value)

        // The badge is first set to "3" so that the failure's effect is visible: a 500 also clears
        // it to null.
        server.enqueue(landing(3, 0))
        viewModel.dispatchIntent(LoadBadgeIntent)
        waitFor { viewModel.badgeCount.value == "3" }
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.dispatchIntent(LoadBadgeIntent)
        waitFor { viewModel.badgeCount.value == null }
        assertNull(viewModel.badgeCount.value)
    }

    @Test
    fun newNoticesShowTheDotUntilTheyAreSeen() {
        // A notice count of 3 from the landing call shows the dot after InitIntent.
        server.enqueue(landing(0, 3))
        viewModel.dispatchIntent(InitIntent)
        waitFor { viewModel.noticeVisibleFlow.value }
        assertTrue(viewModel.noticeVisibleFlow.value)

        // Confirming with a time one second ahead hides the dot at once; the check runs without
        // idling the looper.
        viewModel.dispatchIntent(ConfirmNoticeIntent(System.currentTimeMillis() + 1_000))
        assertFalse(viewModel.noticeVisibleFlow.value)
    }

    @Test
    fun theBackAndCartButtonsReachTheScreenAsActions() {
        val actions = mutableListOf<HomeAction>()
        // The collector runs on the main dispatcher and is idled in before the intents, so both
        // actions are caught in dispatch order.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.eventFlow.collect { actions += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.dispatchIntent(BackIntent)
        viewModel.dispatchIntent(SecondaryIntent)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf<HomeAction>(BackAction, SecondaryAction), actions)
    }
}
