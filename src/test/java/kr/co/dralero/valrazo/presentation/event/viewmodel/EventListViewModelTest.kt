/*
 * Tests EventListViewModel's intent handling against a MockWebServer answered in queue order. The
 * loading tests dispatch an intent and poll until isApiLoading turns false, then inspect the state
 * and the request path. The other test collects viewEvents and reads status and alarm state
 * directly after dispatching.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import app.api.ApiClient
import eventdata.EventItem.EventStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel.EventIntent
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel.ViewEvent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventListViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val viewModel = EventListViewModel(ApiClient.apiService(server.url("/").toString()))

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
    fun loadsTheSectionsForTheViewTypeAndAFailedLoadShowsTheError() {
        // The home view type set here is carried into the later requests, as is_home=true and
        // target=home.
        viewModel.dispatchIntent(EventIntent.RefreshHome("home"))
        server.enqueue(MockResponse().setBody("""{"data":[{"id":1,"title":"Check-in","point":10}],"meta":{}}"""))
        viewModel.dispatchIntent(EventIntent.LoadPoint)
        idleUntil { !viewModel.isApiLoading.value }
        assertEquals(10, viewModel.point.value.items.single().point)
        // The first request recorded is the point load, with offset 0 and limit 10.
        assertEquals("/benefits/points?offset=0&limit=10&is_home=true", server.takeRequest().path)

        server.enqueue(MockResponse().setBody(
            """{"data":[{"id":3,"title":"Toner"}],"meta":{"page_info":{"total_count":7}}}"""))
        viewModel.dispatchIntent(EventIntent.LoadFreeTrial)
        idleUntil { !viewModel.isApiLoading.value }
        // totalCount comes from meta.page_info.total_count, not from the size of the one-item data
        // list.
        assertEquals(7, viewModel.freeTrialEvent.value.totalCount)
        // Only the prefix is checked, because more query parameters follow.
        assertTrue(server.takeRequest().path!!.startsWith("/ad/event/free-trial-events?target=home&category_id=0"))
        assertFalse(viewModel.error.value)

        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.dispatchIntent(EventIntent.LoadEvent)
        idleUntil { !viewModel.isApiLoading.value }
        // A 500 on the event load sets the error flag, which was false after the successful loads.
        assertTrue(viewModel.error.value)
    }

    @Test
    fun theAlarmBannerAsksForTheAlarmAndReportedStatusesOverrideTheList() {
        val events = mutableListOf<ViewEvent>()
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.viewEvents.collect { events += it } }
        viewModel.dispatchIntent(EventIntent.ClickAlarm)
        shadowOf(Looper.getMainLooper()).idle()
        // A single alarm click emits two view events, in this order.
        assertEquals(listOf(ViewEvent.BenefitAlertClick("device"), ViewEvent.ShowAppAlarm), events)

        viewModel.dispatchIntent(EventIntent.Status(3, EventStatus.APPLIED))
        viewModel.dispatchIntent(EventIntent.TotalEventStatus(5, EventStatus.CLOSED))
        // Statuses reported for free trials and for all events go into separate maps, each keyed
        // by event id.
        assertEquals(mapOf(3 to EventStatus.APPLIED), viewModel.changedFreeTrialEventStatus.value.statusMap)
        assertEquals(mapOf(5 to EventStatus.CLOSED), viewModel.changedEventStatus.value.statusMap)

        viewModel.dispatchIntent(EventIntent.CloseAlarm)
        viewModel.dispatchIntent(EventIntent.LoadAlarm)
        // These are read straight after dispatching with no idling. After the alarm is closed,
        // loading it yields no alarm info.
        assertEquals(null, viewModel.alarm.value.alarmInfo)
    }
}
