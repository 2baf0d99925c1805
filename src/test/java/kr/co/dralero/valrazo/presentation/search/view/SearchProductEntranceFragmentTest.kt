/*
 * Renders the search entrance fragment inside a Hilt host activity and checks its trend keywords,
 * its best-selling goods and the screens their taps open. The app's network client points at a
 * local server started once for the class. The open helper adds the fragment, then alternates
 * main-looper idling and short sleeps until both the trend view model and the best-selling list
 * hold data, so each test starts from a loaded screen. View models are fetched back through
 * ViewModelProvider on the fragment, so the assertions read the instances the Compose content
 * draws from.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import java.net.URL
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTrendViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ei.User2

/** The search entrance's product tab as the component joins it, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class SearchProductEntranceFragmentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set by open and closed in close; it stays null when a test never opens the screen, which the
     * safe call in close allows.
     */
    private var host: ActivityController<HiltHostActivity>? = null

    @After
    fun close() {
        host?.close()
        // Idling after close runs the destruction work posted to the paused main looper, so it
        // does not run into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(group: String?): SearchProductEntranceFragment {
        host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        val activity = host!!.get()
        activity.setContentView(FrameLayout(activity).apply { id = CONTAINER })
        // With a null group setSearchTrendGroup is never called; the second test then finds "All"
        // selected.
        val fragment = SearchProductEntranceFragment.newInstance().apply { group?.let(::setSearchTrendGroup) }
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        // Polls for up to 30 seconds: idling delivers results already posted to the main thread,
        // and the sleep lets the network calls to the local server finish. On timeout the loop
        // just ends and the assertions report what is missing.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline &&
            (trends(fragment).viewState.value.searchTrends.isEmpty() || entrance(fragment).bestSellings.value.isNullOrEmpty())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        rule.waitForIdle()
        return fragment
    }

    /**
     * Both lookups return the view model already stored for the fragment, so they are meant to run
     * after the fragment has been added.
     */
    private fun trends(fragment: SearchProductEntranceFragment) = ViewModelProvider(fragment)[SearchTrendViewModel::class.java]

    private fun entrance(fragment: SearchProductEntranceFragment) = ViewModelProvider(fragment)[SearchViewModel::class.java]

    @Test
    fun trendsAndBestSellingGoodsShowAndOpenTheirSearchAndGoods() {
        // The local server is asked twice for serum before the screen loads; the assertion below
        // then expects serum as the first keyword of the first trend group.
        repeat(2) { URL(server.baseUrl() + "search/products/text?query=serum").readText() }
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Keeps a signed-in member in the default preferences file before the fragment is created.
        UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService())
            .setUser(User2("7", nickname = "reader", sessionId = "t"))
        val fragment = open("Sun care")

        // The entrance's group: Sun care's one keyword; All ranks the most searched first.
        rule.onNodeWithText("sunscreen").assertExists()
        // Before All is chosen, toner is not drawn at all, so the Sun care group shows only its
        // own keyword.
        assertEquals(0, rule.onAllNodesWithText("toner").fetchSemanticsNodes().size)
        rule.onNodeWithText("All").performClick()
        rule.waitForIdle()
        assertEquals("serum", trends(fragment).viewState.value.searchTrends.first().keywords.first().name)
        rule.onNodeWithText("toner").assertExists()
        // The date label must read as a four-digit year, a two-digit month and day, then a
        // two-digit hour before its fixed suffix.
        assertTrue(entrance(fragment).date.value!!.matches(Regex("""\d{4}\.\d{2}\.\d{2} \d{2}시 기준""")))

        // The first best-selling goods according to the view model; substring matching lets the
        // drawn text hold more than the name.
        val first = entrance(fragment).bestSellings.value!!.first().goodsInfo.goods
        rule.onNodeWithText(first.name, substring = true).performClick()
        // The goods screen is started from the host activity, so that activity's shadow holds the
        // intent; the id extra defaults to 0 when absent, which cannot equal the real id.
        val goods = shadowOf(host!!.get()).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, goods.component?.className)
        assertEquals(first.id, goods.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))

        rule.onNodeWithText("serum").performClick()
        // The search screen's start is read from the application's shadow rather than the
        // activity's, and its target is matched by class name.
        val search = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("kr.co.dralero.valrazo.presentation.search.view.TextSearchResultActivity", search.component?.className)
        assertEquals("serum", search.getStringExtra("searchQuery"))
    }

    @Test
    fun aGroupNotAmongTheTrendsSelectsTheFirst() {
        val fragment = open(null)
        assertEquals("All", trends(fragment).viewState.value.selectedClassification)
        // Group actions change selectedClassification before the call returns, since the
        // assertions follow without idling. A group among the trends is taken as is, while Hair,
        // which is absent, falls back to the first group, All.
        trends(fragment).onAction(SearchTrendViewModel.Action.Group("Skin care"))
        assertEquals("Skin care", trends(fragment).viewState.value.selectedClassification)
        trends(fragment).onAction(SearchTrendViewModel.Action.Group("Hair"))
        assertEquals("All", trends(fragment).viewState.value.selectedClassification)
    }

    companion object {
        private const val CONTAINER = 0x5402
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
            // Clearing the property keeps later test classes in the same process from reading the
            // stopped server's address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
