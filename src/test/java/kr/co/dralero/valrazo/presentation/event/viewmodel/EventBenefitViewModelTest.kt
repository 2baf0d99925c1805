/*
 * Tests EventBenefitViewModel against a MockWebServer that answers the use cases' requests in the
 * order responses are queued. Each test sends intents, then polls the main looper until uiState
 * reaches the expected type. A test instance gets its own server and view model, and the server
 * shuts down after each test.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import hl.GetBenefitCouponPointUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBenefitViewModelTest {
    /**
     * The server is started here so that its URL exists when the api on the next line is built.
     */
    private val server = MockWebServer().apply { start() }
    private val api = ApiClient.apiService(server.url("/").toString())
    /**
     * Dispatchers.IO is the dispatcher handed to the view model, so its work runs off the main
     * thread the test keeps idling.
     */
    private val viewModel = EventBenefitViewModel(
        GetBenefitCouponPointUseCase(api),
        GetUserStatsUseCase(api),
        UpdateLastEventWinningUseCase(
            ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("t", 0)
        ),
        Dispatchers.IO,
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * Runs up to 3000 rounds of idling, checking and sleeping 10 ms, about 30 seconds in all. On
     * timeout it returns quietly and leaves the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheUsersBenefitsWithCouponsCappedAndFallsBackToIdleOnAFailure() {
        // A coupon count of 120 is expected to show as "99+", so counts above 99 are capped in
        // couponText.
        server.enqueue(MockResponse().setBody("""{"data":{"point":1500,"coupon":120,"hasNewEvent":true},"meta":{}}"""))
        viewModel.onIntent(EventBenefitViewModel.Intent2.GetBenefitCouponPoint)
        idleUntil { viewModel.uiState.value is EventBenefitViewModel.UiState.Show }
        val shown = viewModel.uiState.value as EventBenefitViewModel.UiState.Show
        assertEquals("99+", shown.couponText)
        assertEquals(true, shown.hasNewEvent)

        // A 500 makes the next load fail. The state drops back to Idle instead of keeping the
        // earlier Show.
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onIntent(EventBenefitViewModel.Intent2.GetBenefitCouponPoint)
        idleUntil { viewModel.uiState.value is EventBenefitViewModel.UiState.Idle }
        assertEquals(EventBenefitViewModel.UiState.Idle, viewModel.uiState.value)
    }

    @Test
    fun aFailedPointRefreshCrashesNothingAndTheNextOneShowsThePoint() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Replaces the process-wide handler so that an exception thrown on a background thread is
        // recorded instead of lost. The finally block restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            server.enqueue(MockResponse().setBody("""{"data":{"point":1500,"coupon":3,"hasNewEvent":false},"meta":{}}"""))
            viewModel.onIntent(EventBenefitViewModel.Intent2.GetBenefitCouponPoint)
            idleUntil { viewModel.uiState.value is EventBenefitViewModel.UiState.Show }

            server.enqueue(MockResponse().setResponseCode(500))
            viewModel.onIntent(EventBenefitViewModel.Intent2.UpdatePoint)
            // takeRequest blocks until a request arrives. The first call returns the earlier
            // load's request and the second waits for the failing refresh, so the success queued
            // next is sure to answer the second refresh.
            server.takeRequest(); server.takeRequest()
            server.enqueue(MockResponse().setBody("""{"data":{"point":2000,"coupon":3,"hasNewEvent":false},"meta":{}}"""))
            viewModel.onIntent(EventBenefitViewModel.Intent2.UpdatePoint)
            // The cast assumes the failed refresh left the state as Show; only the point changes,
            // from 1500 to 2000.
            idleUntil { (viewModel.uiState.value as EventBenefitViewModel.UiState.Show).point == 2000 }
            assertEquals(2000, (viewModel.uiState.value as EventBenefitViewModel.UiState.Show).point)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun headerClicksBecomeSideEffects() {
        val effects = mutableListOf<EventBenefitViewModel.SideEffect>()
        // Main.immediate starts the collector at once on the test's main thread, so it is
        // subscribed before the clicks are sent.
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.sideEffects.collect { effects += it } }
        viewModel.onIntent(EventBenefitViewModel.Intent2.ClickCoupon)
        viewModel.onIntent(EventBenefitViewModel.Intent2.ClickMyEvent(hasNewEvent = true))
        // Idling delivers the emitted effects to the collector before the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(EventBenefitViewModel.SideEffect.ClickCoupon, EventBenefitViewModel.SideEffect.ClickMyEvent(true)), effects)
    }
}
