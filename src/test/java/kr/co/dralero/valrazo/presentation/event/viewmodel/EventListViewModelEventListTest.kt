/*
 * Tests EventListViewModel against a fresh local server for each test, so every test reads the
 * same seed data. Category data loads only once it is observed. The test waits on LiveData values
 * by idling the main looper and sleeping until a condition holds. A second test covers the
 * ad-logging bookkeeping, which makes no requests.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import android.os.Looper
import androidx.lifecycle.Observer
import app.api.ApiClient
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The event list by category that EventFragment (the shopping tab's event sub-tab) shows. */
@RunWith(RobolectricTestRunner::class)
class EventListViewModelEventListTest {
    private lateinit var server: LocalServer
    private lateinit var viewModel: EventListViewModel

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        viewModel = EventListViewModel(ApiClient.apiService(server.baseUrl()))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Checks the condition before each round, so it returns at once if the condition already
     * holds. It gives up silently after 30 seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theCategoriesLoadWhenShownAndAPageOfACategoryIsAddedToTheList() {
        // The no-op observer makes categories active, which is what starts the load.
        viewModel.categories.observeForever(Observer { })
        waitFor { viewModel.categories.value != null }
        assertEquals(listOf("Free trial", "Benefits", "Shopping"), viewModel.categories.value!!.map { it.name })
        assertEquals(3, viewModel.getCategoryIndex(2))
        assertNull(viewModel.getCategoryIndex(3))

        // Asks for the first page of category 3, with no items loaded yet. That page holds a
        // single event, the deal.
        viewModel.loadEvents("", 3, 0)
        waitFor { viewModel.eventPage.value != null }
        val page = viewModel.eventPage.value!!
        assertEquals(0, page.currentItemCount)
        assertEquals(listOf("Half-price week"), page.events.map { it.title })
        assertTrue(page.events.single().isDeal)

        // The next page of the free trials starts after the events already loaded.
        viewModel.loadEvents("", 1, 1)
        // Waits for a count of 1 rather than for a non-null value, because eventPage still holds
        // the previous page.
        waitFor { viewModel.eventPage.value?.currentItemCount == 1 }
        assertEquals(listOf("Try the Blue Hydra Serum"), viewModel.eventPage.value!!.events.map { it.title })
    }

    @Test
    fun anAdIsReportedClickedAndViewedOnceWithOneTrackingId() {
        // Only the first click report for an ad id returns true. Viewable reports are tracked
        // apart from clicks, and each id keeps one tracking id that differs between ids.
        assertTrue(viewModel.shouldLogAdClick(7))
        assertFalse(viewModel.shouldLogAdClick(7))
        assertTrue(viewModel.shouldLogAdViewable(7))
        assertEquals(viewModel.getTrackingId(7), viewModel.getTrackingId(7))
        assertNotEquals(viewModel.getTrackingId(7), viewModel.getTrackingId(8))
    }
}
