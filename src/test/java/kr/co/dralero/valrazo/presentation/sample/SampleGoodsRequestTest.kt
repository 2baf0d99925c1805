/*
 * Robolectric tests drive the sample goods request screen against a LocalServer that starts once
 * per class, with its URL put into the ApiClient base-URL system property before any test builds a
 * client. Two tests reach the screen the way a link does: showLink hands the link to the app's
 * link handler from a short-lived host activity, takes the intent that was started, and launches
 * it under ActivityScenario, while the empty Compose rule finds nodes by text. The third builds
 * the list view model directly and polls the main looper until its group state leaves Loading.
 */
package kr.co.dralero.valrazo.presentation.sample

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.api.ApiClient
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.sample.view.list.SampleGoodsRequestActivity
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel
import kr.co.dralero.valrazo.presentation.sample.viewmodel.SampleGoodsRequestListViewModel.GroupState
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Requesting a sample: the sample goods request screen, opened by its link, on the local server's sample goods. */
@RunWith(RobolectricTestRunner::class)
class SampleGoodsRequestTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    /** The screen that the app's link manager opens for [link]. */
    private fun showLink(link: String, check: (ActivityScenario<SampleGoodsRequestActivity>) -> Unit) {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The handler does not launch the screen here; the intent it starts is recorded and read
        // back from the application's shadow.
        app.linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse(link)), User2("1"))
        val intent = shadowOf(app).nextStartedActivity
        // The host is only needed to start the link, so it is torn down before the request screen
        // launches.
        host.pause().stop().destroy()
        // A link routed to any other screen fails here, before the scenario launches.
        assertEquals(SampleGoodsRequestActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<SampleGoodsRequestActivity>(intent).use(check)
        // This runs after use has closed the scenario, so Compose work left pending by the close
        // is settled before the next test.
        rule.waitForIdle()
    }

    /**
     * Matches by substring, so count("Cream") also counts "Dew Ceramide Cream" and "Aloe Barrier
     * Cream".
     */
    private fun count(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * waitUntil throws if the text has not appeared within 30 seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { count(text) > 0 }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSampleLinkListsTheSampleGoodsByCategoryAndATapOpensTheGoodsToRequest() {
        showLink("beautyapp.link://sample_goods_request") { scenario ->
            waitFor("Dew Ceramide Cream")
            // One group a category, under its parent category's name; each goods with its capacity and badge.
            listOf("Cream\nSkin care", "New", "60ml", "Aloe Barrier Cream", "Aloe Soothing Toner").forEach {
                // Each text must appear exactly once, and the failure message names the text.
                assertEquals(it, 1, count(it))
            }
            rule.onNode(hasText("Dew Ceramide Cream", substring = true)).performClick()
            scenario.onActivity { screen ->
                val goods = shadowOf(screen).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, goods.component?.className)
                // The default of 0 means a missing goods id extra fails the check as well.
                assertEquals(107, goods.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
            }
        }
    }

    @Test
    fun aCategoryShowsOnlyItsSampleGoodsAndOneWithoutAnyShowsTheEmptyState() {
        // Serum (category 3) has one sample goods.
        showLink("beautyapp.link://sample_goods_request?third_category_id=3") {
            waitFor("Blue Hydra Serum")
            // Under the Serum filter, no node may contain "Cream" or "Toner", so goods of other
            // categories are absent.
            assertEquals(0, count("Cream") + count("Toner"))
        }
        // Category 8 has no sample goods, so the empty state is expected instead of a list.
        showLink("beautyapp.link://sample_goods_request?third_category_id=8") {
            waitFor("No sample goods available right now")
            assertEquals(1, count("Explore other sample categories"))
        }
    }

    @Test
    fun aFailedLoadShowsNoList() {
        // The client points at port 9 on the local host rather than at the test server, so the
        // load is expected to fail.
        val viewModel = SampleGoodsRequestListViewModel(ApiClient.commerceWebService("http://127.0.0.1:9/"), SavedStateHandle())
        val deadline = System.currentTimeMillis() + 30_000
        // The loop polls every 20 ms until the state leaves Loading or 30 seconds pass; a state
        // still Loading then fails the assertion.
        while (viewModel.groupState.value == GroupState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(GroupState.Error, viewModel.groupState.value)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The base URL is read back from the server instead of being fixed.
            server = LocalServer.start(0)
            // This is set before any test builds a client, so the screens' calls reach this
            // server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
