/*
 * Opens RankingDetailActivity the way the app does: either from a link followed on a
 * HiltHostActivity, or through a shortcut on the ranking home that such a link opens. It then
 * drives the Compose screen by its texts. A "N ranked" text is used as the sign that a ranking has
 * finished loading, because it changes with each new result. Taps that leave the screen are
 * checked through the intent recorded on the activity's shadow. All tests share one local server,
 * which the app reaches through ApiClient.BASE_URL_PROPERTY.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import android.content.Intent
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
import kr.co.dralero.valrazo.presentation.brand.view.BrandActivity
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivity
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

@RunWith(RobolectricTestRunner::class)
class RankingDetailActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aShortcutOfTheRankingHomeOpensItsRankedProductsByCategoryAndATapOpensTheProduct() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // A link to the ranking home with ranking 1. The resulting intent is popped and the host
        // is closed before the home is launched.
        app.linkHandler.openLink(host.get(), "beautyapp.link://valrazo_rank_main?ranking_id=1")
        val home = shadowOf(host.get()).nextStartedActivity
        host.close()

        // The block returns the intent that the shortcut started, so the home scenario has closed
        // before the detail screen launches.
        val detail = ActivityScenario.launch<RankingActivity>(home).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Sun care").fetchSemanticsNodes().isNotEmpty() }
            // "Skin care" appears on more than one node, and the first match is tapped as the
            // shortcut.
            rule.onAllNodesWithText("Skin care")[0].performClick()
            var next: Intent? = null
            // onActivity returns the scenario, not a value, so the intent is taken out through a
            // captured variable. The `!!` fails if the tap started nothing.
            scenario.onActivity { next = shadowOf(it).nextStartedActivity }
            next!!
        }
        assertEquals(RankingDetailActivity::class.java.name, detail.component?.className)

        ActivityScenario.launch<RankingDetailActivity>(detail).use { scenario ->
            // The ranking of Skin care: its six products, with its sub-categories as chips.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("6 ranked").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Skin care Ranking").assertExists()
            rule.onNodeWithText("Blue Hydra Serum").assertExists()

            // The Toner chip narrows the ranking to 2 products, so the serum leaves the list.
            rule.onNodeWithText("Toner").performClick()
            rule.waitUntil(30_000) { rule.onAllNodesWithText("2 ranked").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Blue Hydra Serum").assertDoesNotExist()

            rule.onNodeWithText("Aloe Soothing Toner").performClick()
            // The toner's product page opens with product id 1.
            scenario.onActivity { assertEquals(1, shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0)) }
        }
    }

    @Test
    fun anAgeLinkOpensTheAgeRankingOnItsGroupAndAGroupWithoutReviewsIsEmpty() {
        // An age of 34 falls into the thirties group, which the screen opens on.
        ActivityScenario.launch<RankingDetailActivity>(linkIntent("beautyapp.link://valrazo_rank?age=34")).use {
            // The products that members in their thirties reviewed, by those reviews.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("3 ranked").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Age Ranking").assertExists()
            val ranked = listOf("Aloe Soothing Toner", "Blue Hydra Serum")
            // The check passes only if the toner sits above the serum. For example, toner y=120
            // and serum y=340 sort into the same order as the expected list.
            assertEquals(ranked, ranked.sortedBy { top(it) })

            rule.onNodeWithText("20s").performClick()
            // The 20s group has no reviews, so the count reads 0 and the search prompt for an
            // empty list appears.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("0 ranked").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Aloe Soothing Toner").assertDoesNotExist()
            rule.onNodeWithText("Can't find a product? Search for it").assertExists()
        }
    }

    @Test
    fun aBrandLinkOpensTheBrandRankingWhoseBrandOpensItsPage() {
        ActivityScenario.launch<RankingDetailActivity>(linkIntent("beautyapp.link://valrazo_rank?brand=1")).use { scenario ->
            // The brands by their products' scores, each with its best products.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("6 ranked").fetchSemanticsNodes().isNotEmpty() }
            // The brand and one of its best products appear together in the list.
            rule.onNodeWithText("Blue Field").assertExists()
            rule.onNodeWithText("Blue Hydra Serum").assertExists()

            rule.onNodeWithText("Blue Field").performClick()
            scenario.onActivity {
                val brand = shadowOf(it).nextStartedActivity
                assertEquals(BrandActivity::class.java.name, brand.component?.className)
                // Tapping the brand starts BrandActivity with the brand id 2 in its extra.
                assertEquals(2, brand.getIntExtra("extra_key_brand_id", 0))
            }
        }
    }

    /**
     * Returns the node's top edge in root coordinates, used only to compare order.
     * fetchSemanticsNode fails unless exactly one node has the text.
     */
    private fun top(name: String): Float = rule.onNodeWithText(name).fetchSemanticsNode().positionInRoot.y

    /**
     * Follows the link on a short-lived host and asserts that it leads to RankingDetailActivity
     * before handing back the recorded intent.
     */
    private fun linkIntent(link: String): Intent {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.openLink(host.get(), link)
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(RankingDetailActivity::class.java.name, intent.component?.className)
        return intent
    }

    companion object {
        private lateinit var server: LocalServer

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
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
