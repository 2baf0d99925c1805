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
class EventViewModel6Test {
    private val server = MockWebServer().apply { start() }
    private val api = ApiClient.apiService(server.url("/").toString())
    private val viewModel = EventViewModel6(
        GetBenefitCouponPointUseCase(api),
        GetUserStatsUseCase(api),
        UpdateLastEventWinningUseCase(
            ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("t", 0)
        ),
        Dispatchers.IO,
    )

    @After
    fun tearDown() = server.shutdown()

    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheUsersBenefitsWithCouponsCappedAndFallsBackToIdleOnAFailure() {
        server.enqueue(MockResponse().setBody("""{"data":{"point":1500,"coupon":120,"hasNewEvent":true},"meta":{}}"""))
        viewModel.onIntent(EventViewModel6.Intent2.GetBenefitCouponPoint)
        idleUntil { viewModel.uiState.value is EventViewModel6.UiState.Show }
        val shown = viewModel.uiState.value as EventViewModel6.UiState.Show
        assertEquals("99+", shown.couponText)
        assertEquals(true, shown.hasNewEvent)

        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.onIntent(EventViewModel6.Intent2.GetBenefitCouponPoint)
        idleUntil { viewModel.uiState.value is EventViewModel6.UiState.Idle }
        assertEquals(EventViewModel6.UiState.Idle, viewModel.uiState.value)
    }

    @Test
    fun headerClicksBecomeSideEffects() {
        val effects = mutableListOf<EventViewModel6.SideEffect>()
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.sideEffects.collect { effects += it } }
        viewModel.onIntent(EventViewModel6.Intent2.ClickCoupon)
        viewModel.onIntent(EventViewModel6.Intent2.ClickMyEvent(hasNewEvent = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(EventViewModel6.SideEffect.ClickCoupon, EventViewModel6.SideEffect.ClickMyEvent(true)), effects)
    }
}
