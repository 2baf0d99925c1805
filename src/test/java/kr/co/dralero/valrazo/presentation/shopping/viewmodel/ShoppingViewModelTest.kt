/*
 * Tests ShoppingViewModel's sub-tabs through the real repository stack, with
 * ShoppingRepositoryImpl and PointRepositoryImpl over the commerce web service. They run against a
 * local server started for each test. Each view model's events are collected into messages on an
 * Unconfined scope, which tearDown cancels before stopping the server. The repositories work on
 * Dispatchers.IO, so waitFor idles the main looper and sleeps until a condition holds or 30 s
 * pass. The tests then check tab types, tab numbers, the selected position and any invalid-link
 * message.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.shopping.point.repo.PointRepositoryImpl
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepositoryImpl
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointIdExtractor
import kr.co.dralero.valrazo.domain.shopping.point.usecase.PointUseCase
import kr.co.dralero.valrazo.domain.shopping.usecase.CommerceEventProvider
import kr.co.dralero.valrazo.presentation.shopping.model.ShoppingTab.TabType
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingViewModelTest {
    private lateinit var server: LocalServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * With Unconfined, each event is appended to messages as soon as it is emitted, without a
     * looper turn.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val messages = mutableListOf<String>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.stop()
    }

    private fun viewModel(): ShoppingViewModel {
        // The web service is built directly for this test's server address, not through the system
        // property.
        val web = ApiClient.commerceWebService(server.baseUrl())
        val repository = ShoppingRepositoryImpl(
            web, Dispatchers.IO, context.getSharedPreferences("test", Context.MODE_PRIVATE),
            PointIdExtractor(), PointUseCase(PointRepositoryImpl(web, Dispatchers.IO))
        )
        // Collection starts before any call on the view model, so messages from loadTabs are
        // recorded.
        return ShoppingViewModel(CommerceEventProvider(repository), context).also { viewModel ->
            scope.launch { viewModel.events.collect { messages += it } }
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSubTabsAreTheCommerceTabsAndALinkedTabIsShown() {
        val viewModel = viewModel()
        viewModel.loadTabs(4)
        // tabs stays null until loading finishes, which makes it the wait condition.
        waitFor { viewModel.tabs.value != null }

        val tabs = viewModel.tabs.value!!
        assertEquals(listOf(TabType.HOME, TabType.DEAL_EVENT, TabType.EVENT), tabs.map { it.type })
        // index is each tab's own number, and tabIndex is its position in the list: asking for tab
        // 4 selects the deal tab at position 1.
        assertEquals(listOf(0, 4, 3), tabs.map { it.index })
        assertEquals(1, viewModel.tabIndex.value)

        viewModel.selectTab(3)
        // Tab 3 is the EVENT tab at position 2; selecting a listed tab sends no message.
        assertEquals(2, viewModel.tabIndex.value)
        assertEquals(emptyList<String>(), messages)
    }

    @Test
    fun aTabThatIsNotListedShowsTheFirstAndSaysTheLinkIsInvalid() {
        val viewModel = viewModel()
        viewModel.loadTabs(9)
        // Tab 9 is not listed, so the first tab is selected and one message is sent.
        waitFor { viewModel.tabs.value != null && messages.isNotEmpty() }
        assertEquals(0, viewModel.tabIndex.value)

        viewModel.selectTab(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, viewModel.tabIndex.value)
        // Tab 7 is unlisted too, so position 0 stays and a second message follows, the
        // invalid-link string.
        assertEquals(2, messages.size)
        assertEquals(context.getString(resources.StringResources.invalid_deeplink_message), messages.last())
    }

    @Test
    fun withoutTheServerTheShoppingHomeIsTheOnlyTab() {
        // With the server stopped, the tab request fails and the shopping home remains the only
        // tab.
        server.stop()
        val viewModel = viewModel()
        viewModel.loadTabs()
        waitFor { viewModel.tabs.value != null }
        assertEquals(listOf(TabType.HOME), viewModel.tabs.value!!.map { it.type })
        assertEquals(0, viewModel.tabIndex.value)
    }
}
