/*
 * Checks the ranking home against a local server that one class-wide setup starts and exposes
 * through ApiClient.BASE_URL_PROPERTY. The first test follows a ranking link from a host activity,
 * launches the intent that the link produced and drives the Compose screen by its texts. The other
 * tests build RankingHomeViewModel directly and poll its viewState until a condition holds.
 * waitFor pumps the main looper between short sleeps so that posted results get delivered. After
 * each test the looper is idled once more, and after the class the server stops and the property
 * is cleared.
 */
package kr.co.dralero.valrazo.presentation.ranking.ranking_home

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivity
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.viewmodel.RankingHomeViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingActivityTest {

    /**
     * An empty rule launches no activity of its own. It works with whatever Compose content the
     * scenarios in each test start.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRankingLinkOpensTheRankedProductsOfItsCategoryAndATapOpensTheProduct() {
        // The cast requires the application under test to be ValraZo, because linkHandler is read
        // from it.
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        // A link followed in the app's screen (in the foreground) opens the ranking.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The link asks for ranking 2. Robolectric records the activity start on the host's shadow
        // instead of opening the screen.
        app.linkHandler.openLink(host.get(), "beautyapp.link://valrazo_rank_main?ranking_id=2")
        // nextStartedActivity pops the recorded intent, so reading it a second time would not
        // return it again.
        val intent = shadowOf(host.get()).nextStartedActivity
        // The host is only needed to follow the link. Closing it leaves the ranking screen as the
        // only one the rule drives.
        host.close()
        assertEquals(RankingActivity::class.java.name, intent.component?.className)

        // use closes the scenario when the block ends, even if an assertion inside it fails.
        ActivityScenario.launch<RankingActivity>(intent).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Blue Hydra Serum").fetchSemanticsNodes().isNotEmpty() }
            // The shortcuts, and the serums of ranking 2 (Serum) with the reviewed one first.
            rule.onNodeWithText("Sun care").assertExists()
            // Ranking 2 lists serums only, so a second serum is present and the toner is absent.
            rule.onNodeWithText("Cedar Bright Serum").assertExists()
            rule.onNodeWithText("Aloe Soothing Toner").assertDoesNotExist()

            // Tapping the product records a start on the ranking activity. Its "product_id" extra
            // is expected to be 3, and 0 is the default that getIntExtra returns when the extra is
            // missing.
            rule.onNodeWithText("Blue Hydra Serum").performClick()
            scenario.onActivity { assertEquals(3, shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0)) }
        }
    }

    @Test
    fun theTreeHoldsTheCategoriesWithARankingAndAnotherCategoryLoadsItsOwnRanking() {
        // The view model gets an ApiService built for this server, not one supplied by the app's
        // injection.
        val viewModel = RankingHomeViewModel(ApiClient.apiService(server.baseUrl()))
        viewModel.load(0)
        // Polls until content exists and has stopped loading. If the wait times out, the `!!`
        // below fails instead of waitFor.
        waitFor { viewModel.viewState.value.rankingContent?.isLoading == false }

        val content = viewModel.viewState.value.rankingContent!!
        // Makeup has no ranking of its own but holds Lip's; Toner, Cream and Sunscreen have none.
        val tree = content.categoryGroup.categories
        // Only top-level categories that have a ranking of their own or a child with one appear,
        // in this order.
        assertEquals(listOf("Skin care", "Sun care", "Makeup"), tree.map { it.name })
        assertEquals(listOf(listOf("Serum"), emptyList(), listOf("Lip")), tree.map { top -> top.children.map { it.name } })
        // Makeup has no rankingId, so it is reached only through its child Lip.
        assertEquals(listOf(1, 3, null), tree.map { it.rankingId })
        assertEquals("Skin care", content.selectedCategory.name)
        // The sum counts all six products wherever the banner splits them, for example 4 before
        // and 2 after.
        assertEquals(6, content.productsBeforeBanner.size + content.productsAfterBanner.size)

        val lip = tree[2].children[0]
        // Serum is left while it still loads: its cancelled load is no failure.
        viewModel.onCategoryChange(tree[0].children[0])
        viewModel.onCategoryChange(lip)
        waitFor { viewModel.viewState.value.rankingContent?.isLoading == false }
        assertFalse(viewModel.viewState.value.isError)
        val lipContent = viewModel.viewState.value.rankingContent!!
        // The header state is the top category Makeup, not the Lip child that was picked.
        assertEquals(tree[2], lipContent.categoryHeaderState)
        // Both sides are sorted, so only the set of names is checked. mapNotNull drops products
        // without a name.
        assertEquals(listOf("Aloe Tinted Lip Balm", "Dew Velvet Lipstick").sorted(), lipContent.productsBeforeBanner.mapNotNull { it.detail.name }.sorted())
        // Ranks are checked in list order, so the first product must have rank 1.
        assertEquals(listOf(1, 2), lipContent.productsBeforeBanner.map { it.rank })
    }

    @Test
    fun aFailedLoadShowsTheErrorState() {
        // Starting a server and stopping it at once leaves a base URL with no listener, so every
        // request to it fails.
        val stopped = LocalServer.start(0).also { it.stop() }
        val viewModel = RankingHomeViewModel(ApiClient.apiService(stopped.baseUrl()))
        viewModel.load(0)
        waitFor { viewModel.viewState.value.isError }

        assertTrue(viewModel.viewState.value.isError)
        // A failed load leaves no ranking content behind.
        assertEquals(null, viewModel.viewState.value.rankingContent)
    }

    /**
     * The helper returns silently at the 30-second deadline, and the caller's next assertion
     * reports the failure. Idling runs work posted to the main thread, and the 20 ms sleep gives
     * background network calls time to progress.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * Set before any test and shared by all of them. Reading it before startServer runs would
         * throw.
         */
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // Activities built by the app are expected to reach this server through the property,
            // because the tests hand them no URL.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later classes from being pointed at the stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
