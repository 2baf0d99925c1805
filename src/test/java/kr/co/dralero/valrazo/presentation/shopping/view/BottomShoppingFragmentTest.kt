/*
 * Adds the shopping bottom-tab fragment to a Hilt host activity, with the app's network client
 * pointed at a local server started for the class. The tests check that its sub-tabs come from the
 * commerce API and that choosing a sub-tab shows the matching page. Waiting mixes main-looper
 * idling with short sleeps: the idle helper runs twenty such rounds, and loops around it allow up
 * to 30 seconds. setSubTabPosition is called both after and before the tabs arrive, and in both
 * tests getSelectedTabId reports the value passed.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.presentation.dealevent.view.ShoppingTabDealEventFragment
import kr.co.dralero.valrazo.presentation.dealevent.viewmodel.DealEventViewModel
import kr.co.dralero.valrazo.presentation.event.view.EventFragment
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomShoppingFragmentTest {

    /**
     * Each round delivers main-thread work, then sleeps 20 ms so the network threads can answer.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theShoppingTabShowsTheCommerceTabsAndALinkedDealShowsItsPage() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = CONTAINER })
        val shopping = BottomShoppingFragment()
        host.supportFragmentManager.beginTransaction().add(CONTAINER, shopping).commitNow()
        idle()

        // The TabLayout is the first child of the fragment's view; the cast throws if that layout
        // changes.
        val tabRow = (shopping.requireView() as ViewGroup).getChildAt(0) as TabLayout
        // The sub-tabs come from the commerce API: waited for, up to 30 s on a loaded machine.
        val loaded = System.currentTimeMillis() + 30_000
        while (tabRow.tabCount == 0 && System.currentTimeMillis() < loaded) idle()
        assertEquals(listOf("Home", "Half-price week", "Events"), (0 until tabRow.tabCount).map { tabRow.getTabAt(it)!!.text.toString() })
        // The home sub-tab's fragment is present once the tabs have loaded.
        assertTrue(shopping.childFragmentManager.fragments.any { it is ShoppingHomeFragment })

        shopping.setSubTabPosition(4)
        idle()
        assertEquals(4, shopping.getSelectedTabId())
        val deal = shopping.childFragmentManager.fragments.filterIsInstance<ShoppingTabDealEventFragment>().single()
        val page = ViewModelProvider(deal)[DealEventViewModel::class.java].renderStates.value.page
        // The deal page's URL ends in the same 4 that was passed to setSubTabPosition.
        assertEquals(server.baseUrl() + "deal-events/4", page.url)

        // The events sub-tab lists its category's events (the shopping category, 3).
        shopping.setSubTabPosition(3)
        idle()
        assertEquals(3, shopping.getSelectedTabId())
        val events = shopping.childFragmentManager.fragments.filterIsInstance<EventFragment>().single()
        val deadline = System.currentTimeMillis() + 30_000
        while (events.eventViewModel.eventPage.value == null && System.currentTimeMillis() < deadline) idle()
        assertEquals(listOf("Half-price week"), events.eventViewModel.eventPage.value?.events?.map { it.title })
    }

    @Test
    fun aSubTabChosenWhileTheTabsLoadIsShownOnceTheyHaveLoaded() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        host.setContentView(FrameLayout(host).apply { id = CONTAINER })
        val shopping = BottomShoppingFragment()
        host.supportFragmentManager.beginTransaction().add(CONTAINER, shopping).commitNow()
        // A link's sub-tab, chosen before the commerce API has answered.
        shopping.setSubTabPosition(4)
        val tabRow = (shopping.requireView() as ViewGroup).getChildAt(0) as TabLayout
        val loaded = System.currentTimeMillis() + 30_000
        // Waits for the tabs, then expects the choice made before they loaded to have been kept.
        while (tabRow.tabCount == 0 && System.currentTimeMillis() < loaded) idle()
        assertEquals(4, shopping.getSelectedTabId())
    }

    companion object {
        /**
         * View id given to the frame that the fragment is added to.
         */
        private const val CONTAINER = 0x5401
        private lateinit var server: LocalServer

        /** Before the app starts: its network client reads the server's address once. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes from reading the stopped server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
