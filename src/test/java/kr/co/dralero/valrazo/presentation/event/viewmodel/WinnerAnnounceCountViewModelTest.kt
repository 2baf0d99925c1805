/*
 * Checks that the winner-announcement count comes from the server's count field, and that a failed
 * request sets the count to zero. One server and view model are used for both requests, answered
 * in queue order, with the main looper polled until countState changes.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.event.viewmodel.WinnerAnnounceCountViewModel.WinnerAnnounceIntent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.GetWinnerAnnounceCountUseCase

@RunWith(RobolectricTestRunner::class)
class WinnerAnnounceCountViewModelTest {
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun countsTheNextAnnouncementsAndAFailureCountsAsNone() {
        val server = MockWebServer().apply { start() }
        val viewModel = WinnerAnnounceCountViewModel(
            GetWinnerAnnounceCountUseCase(ApiClient.apiService(server.url("/").toString()))
        )
        server.enqueue(MockResponse().setBody("""{"data":{"targetDate":"2026-12-31","count":3},"meta":{}}"""))
        viewModel.dispatchIntent(WinnerAnnounceIntent.GetWinnerAnnounceCount)
        // countState stays null until the first answer arrives. Only count is read, and targetDate
        // is ignored here.
        idleUntil { viewModel.countState.value != null }
        assertEquals(3, viewModel.countState.value)

        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.dispatchIntent(WinnerAnnounceIntent.GetWinnerAnnounceCount)
        // After the 500, the count becomes 0 instead of keeping the earlier 3.
        idleUntil { viewModel.countState.value == 0 }
        assertEquals(0, viewModel.countState.value)
        server.shutdown()
    }
}
