/*
 * Drives `DealEventViewModel` through `dispatchIntent` and checks the page state it renders and
 * the events it emits. Each test gets a new server whose base URL is passed straight to the view
 * model. Events are collected from construction on. `send` drains the main looper after each
 * intent, so state and events are final when read.
 */
package kr.co.dralero.valrazo.presentation.dealevent.viewmodel

import android.os.Looper
import eventpage.EventPageContract
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zp.ViewEvent

@RunWith(RobolectricTestRunner::class)
class DealEventViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var viewModel: DealEventViewModel
    /**
     * Unconfined, so the collector is running before the first intent; cancelled in `tearDown`.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<ViewEvent>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        viewModel = DealEventViewModel(server.baseUrl())
        scope.launch { viewModel.events.collect { events += it } }
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    private fun send(intent: DealEventViewModel.Intent) {
        viewModel.dispatchIntent(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLoadShowsTheEventsPageAndARefreshLoadsItAgain() {
        // Event 1, no component code, not a preview, opened at the `coupons` anchor.
        send(DealEventViewModel.Intent.Load(1, null, false, startupId = "coupons"))

        val page = viewModel.renderStates.value.page
        assertEquals(server.baseUrl() + "deal-events/1?anchor=coupons", page.url)
        val html = URL(page.url).readText()
        assertTrue(html, html.contains("Try the Aloe Soothing Toner") && html.contains("id=\"coupons\""))
        // Exactly one event after the load: the page-loaded event for id 1.
        assertEquals(listOf<ViewEvent>(EventPageContract.Event.PageLoaded(1)), events)

        send(DealEventViewModel.Intent.Refresh)
        // A refresh changes only `reload`, which reads 1 after one refresh, so the screen can load
        // the same URL again.
        assertEquals(page.copy(reload = 1), viewModel.renderStates.value.page)
    }

    @Test
    fun aPreviewAsksForItsPartAndShareAndScrollTopGoToTheScreen() {
        send(DealEventViewModel.Intent.Load(2, "banner", true))
        assertEquals(server.baseUrl() + "deal-events/2?component_code=banner&preview=true", viewModel.renderStates.value.page.url)
        // Cleared so only the events of the next two intents are compared.
        events.clear()

        send(DealEventViewModel.Intent.Share(2, "Deal", "https://shop.example/deal/2", "Half price"))
        send(DealEventViewModel.Intent.ScrollTopClick)
        assertEquals(
            listOf(DealEventViewModel.Event.ShareEvent(2, "Deal", "Half price", "https://shop.example/deal/2"), DealEventViewModel.Event.ScrollTop),
            events
        )
    }
}
