/*
 * Reaches the award product list in two ways: from a product detail screen's award sheet, and
 * straight from its own intent factory. The first test opens product 3's detail and taps "Awards"
 * until the AwardRankingBottomSheet is attached. It then lays out the sheet's list by hand, taps
 * the row at adapter position 4, and launches the intent that tap started. On the list screen it
 * checks the names, the toolbar title and the category filter dialog. Both tests wait for the
 * loading spinner dialog to close before their scenario ends, using the same looper-idling waitFor
 * as the other award tests.
 */
package kr.co.dralero.valrazo.presentation.award

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.award.view.AwardProductListActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.AwardAdapter
import kr.co.dralero.valrazo.presentation.productdetail.view.AwardRankingBottomSheet
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An award's products by category (the product detail's award sheet opens an earlier award's). */
@RunWith(RobolectricTestRunner::class)
class AwardProductListActivityTest {
    /**
     * An empty compose rule finds the Compose content of the product detail screen launched
     * through ActivityScenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ValraZo>()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEarlierAwardOfTheProductOpensItsWinnersAndTheCategoryFilterNarrowsThem() {
        // The use block's value is the intent the sheet started, taken out after the detail screen
        // has closed.
        val opened = ActivityScenario.launch<ProductDetailActivity>(ProductDetailActivity.ProductDetailIntentFactory().create(app, 3, null, null, false)).use { detail ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Awards").fetchSemanticsNodes().isNotEmpty() }
            fun shownSheet(): AwardRankingBottomSheet? {
                var sheet: AwardRankingBottomSheet? = null
                detail.onActivity {
                    // Runs pending fragment transactions, so a sheet shown by the tap can be found
                    // by its tag at once.
                    it.supportFragmentManager.executePendingTransactions()
                    sheet = it.supportFragmentManager.findFragmentByTag("AwardRankingBottomSheet") as AwardRankingBottomSheet?
                }
                return sheet
            }
            // A tap that the rows loading above moved away from is made again (seen once in a full run).
            val deadline = System.currentTimeMillis() + 30_000
            // Repeats the tap until the sheet is attached or 30 seconds pass; if it never shows,
            // the cast below fails.
            while (shownSheet() == null && System.currentTimeMillis() < deadline) {
                // performScrollTo brings the node back into view before each tap.
                rule.onNodeWithText("Awards").performScrollTo().performClick()
                rule.waitForIdle()
            }
            var started: Intent? = null
            detail.onActivity { activity ->
                val sheet = activity.supportFragmentManager.findFragmentByTag("AwardRankingBottomSheet") as AwardRankingBottomSheet
                sheet.binding.goodsList.run {
                    // Measures and lays out the list twice at 1000 by 4000 pixels, idling between
                    // passes, so that the row at position 4 gets a view holder;
                    // findViewHolderForAdapterPosition gives null for rows that were not laid out.
                    repeat(2) { measure(0, 0); layout(0, 0, 1000, 4000); shadowOf(Looper.getMainLooper()).idle() }
                    // The rankings, then award 1's two places, then the earlier award 2's.
                    (findViewHolderForAdapterPosition(4) as AwardAdapter.AwardViewHolder).itemView.performClick()
                }
                // Read inside onActivity and carried out through a captured variable.
                started = shadowOf(activity).nextStartedActivity
            }
            started!!
        }
        assertEquals(AwardProductListActivity::class.java.name, opened.component!!.className)
        // The tapped row belongs to award 2, which the intent carries as awardIndex.
        assertEquals(2, opened.getIntExtra("awardIndex", 0))

        ActivityScenario.launch<AwardProductListActivity>(opened).use { scenario ->
            // Every category's winners, best first (the rows that fit on the screen).
            assertEquals(listOf("Aloe Soothing Toner", "Blue Hydra Serum", "Aloe Barrier Cream", "Blue Daily Sunscreen"),
                waitFor(scenario) { names(it).takeIf { n -> n.size > 1 } })
            // The title comes from the award's year.
            scenario.onActivity {
                assertEquals("Awards 2025", it.binding.toolbarWrapper.title.toString())
                // The filter button opens a dialog listing the categories.
                it.binding.awardInfo.filterButton.performClick()
            }
            // Waits until the dialog holds exactly three texts, the all option and two categories.
            val categories = waitFor(scenario) { texts(ShadowDialog.getLatestDialog().window!!.decorView).takeIf { t -> t.size == 3 } }
            assertEquals(listOf("All categories", "Skin care", "Sun care"), categories.map { it.text.toString() })
            // Index 2 is Sun care.
            categories[2].performClick()
            // Waits until the toner is gone, meaning the list has refreshed for the category, then
            // compares the names.
            assertEquals(listOf("Blue Daily Sunscreen", "Dew Mineral Sun Milk"), waitFor(scenario) { names(it).takeIf { n -> "Aloe Soothing Toner" !in n } })
            scenario.onActivity { assertEquals("20 부문", it.binding.awardInfo.categoryName.text.toString()) }
            spinnerGone(scenario)
        }
    }

    @Test
    fun aCategoryWithoutWinnersShowsNoRowsAndAnAwardThatIsNotThereRestartsTheApp() {
        val factory = AwardProductListActivity.IntentFactory()
        // Award 2 with category 3001, which has no winners.
        ActivityScenario.launch<AwardProductListActivity>(factory.create(app, 2, "3001")).use { scenario ->
            waitFor(scenario) { it.binding.toolbarWrapper.title?.toString()?.takeIf { t -> t == "Awards 2025" } }
            // The title shows the award loaded, yet the list stays empty.
            scenario.onActivity { assertEquals(0, it.binding.recyclerView.adapter!!.itemCount) }
            spinnerGone(scenario)
        }
        // The server has no award 99, and the screen restarts the app at its launch screen.
        ActivityScenario.launch<AwardProductListActivity>(factory.create(app, 99, null)).use { scenario ->
            waitFor(scenario) { shadowOf(it).nextStartedActivity?.takeIf { i -> i.component?.className?.endsWith("LaunchActivity") == true } }
            spinnerGone(scenario)
        }
    }

    /** Waits for the loading spinner to close: a spinner left showing keeps animating into the next tests. */
    private fun spinnerGone(scenario: ActivityScenario<AwardProductListActivity>) =
        waitFor(scenario) { ShadowDialog.getShownDialogs().none { d -> d is LoadingSpinner && d.isShowing }.takeIf { gone -> gone } }

    /**
     * Names of the rows now attached to the list, taken from their product_name views in tree
     * order.
     */
    private fun names(activity: AwardProductListActivity): List<String> =
        texts(activity.binding.recyclerView).filter { it.id == R.id.product_name }.map { it.text.toString() }

    /**
     * The view itself when it is a TextView, then every TextView below it, depth first.
     */
    private fun texts(view: View): List<TextView> =
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Idles the main looper before each look and returns the first non-null result, or fails after
     * 30 seconds.
     */
    private fun <T : Any> waitFor(scenario: ActivityScenario<AwardProductListActivity>, find: (AwardProductListActivity) -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: T? = null
            scenario.onActivity { found = find(it) }
            found?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached in time")
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 takes any free port, and the property points the app's API client at it for
            // this class.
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
