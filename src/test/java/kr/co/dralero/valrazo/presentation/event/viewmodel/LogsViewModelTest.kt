/*
 * Checks that sending an event-view log posts the event id and the source screen as JSON to the
 * event-logs view endpoint. A single queued response lets the request complete, and the test reads
 * back what the server received.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import app.api.ApiClient
import hl.LogsUseCase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LogsViewModelTest {
    @Test
    fun sendsTheEventViewWithTheScreenItCameFrom() {
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody("""{"data":null,"meta":{}}"""))
        val viewModel = LogsViewModel(LogsUseCase(ApiClient.apiService(server.url("/").toString())))
        viewModel.dispatchIntent(LogsViewModel.LogsIntent.SendLogsEvent(eventId = 12, path = "benefit"))
        shadowOf(Looper.getMainLooper()).idle()
        // Waits up to 30 seconds. A null result means no request arrived, and the !! then fails
        // the test.
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("/ad/event/event-logs/view", request.path)
        assertEquals("""{"eventId":12,"path":"benefit"}""", request.body.readUtf8())
        server.shutdown()
    }
}
