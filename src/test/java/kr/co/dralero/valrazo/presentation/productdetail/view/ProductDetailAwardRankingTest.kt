/*
 * Checks three parts of product 3's detail screen against the local server: the awards sheet, the
 * review-writing entry and the back button. tapRow opens the sheet through "Awards", finds it by
 * tag once pending transactions have run, records each row's subtitle in the caller's list, taps
 * one row and returns the intent that tap started. The list is cleared on each call, so it holds
 * only the latest sheet's rows. One scenario field holds the launched screen, and closeScreen
 * closes it after each test.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.award.view.AwardDetailActivity
import kr.co.dralero.valrazo.presentation.ranking.ranking_home.view.RankingActivity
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

/** The product detail's ranking and award sheet (the local server's rankings and awards) its review entry and its back button. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailAwardRankingTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the sheet of product 3 and taps its row [row]; the screen that the tap starts. */
    private fun tapRow(row: Int, rows: MutableList<String>): Intent {
        // The click action is used instead of a tap at a position, so the node's place after
        // scrolling does not matter.
        rule.onNodeWithText("Awards").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        var started: Intent? = null
        // onActivity runs on the main thread, and started carries the intent out of the lambda.
        scenario!!.onActivity { activity ->
            activity.supportFragmentManager.executePendingTransactions()
            // executePendingTransactions above commits the sheet's show, so the tag lookup finds
            // it.
            val sheet = activity.supportFragmentManager.findFragmentByTag("AwardRankingBottomSheet") as AwardRankingBottomSheet
            // The title must be exactly this Korean text.
            assertEquals("랭킹/수상 정보", sheet.binding.tvTitle.text.toString())
            sheet.binding.goodsList.run {
                measure(0, 0)
                layout(0, 0, 1000, 4000)
                org.robolectric.shadows.ShadowLooper.idleMainLooper() // the rows' bindings
                // A second pass after idling lays the rows out again with what the posted work
                // bound. The 4000 px height leaves room for each of the five rows to get a holder.
                measure(0, 0)
                layout(0, 0, 1000, 4000)
                rows.clear()
                (0 until adapter!!.itemCount).forEach {
                    // The cast fails the test if any row is not an AwardViewHolder.
                    val holder = findViewHolderForAdapterPosition(it) as AwardAdapter.AwardViewHolder
                    rows += holder.binding.subtitleText.text.toString()
                }
                findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            }
            started = shadowOf(activity).nextStartedActivity
        }
        // The !! fails the test if the tap started nothing.
        return started!!
    }

    @Test
    fun theSheetListsTheProductsRankingsThenItsAwardsAndOpensThem() {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, 3, null, null, false))
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Awards").fetchSemanticsNodes().isNotEmpty() }
        val rows = mutableListOf<String>()

        val award = tapRow(2, rows)
        // Row 2 opens award 1 and row 1 opens ranking 3, so the award rows come after the ranking
        // rows.
        assertEquals(listOf("Skin care #2", "Serum #1", "Skin care #2", "Serum #1", "Skin care #2"), rows)
        assertEquals(AwardDetailActivity::class.java.name, award.component!!.className)
        assertEquals(1, award.getIntExtra(AwardDetailActivity.EXTRA_AWARD_ID, 0))

        // The second call reopens the sheet, clears rows and fills it again before tapping row 1.
        val ranking = tapRow(1, rows)
        assertEquals(RankingActivity::class.java.name, ranking.component!!.className)
        assertEquals(3, ranking.getIntExtra("extra_ranking_id", 0))
    }

    @Test
    fun writeAReviewOpensTheReviewFormOfTheProduct() {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, 3, null, null, false))
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Write a review").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Write a review").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // The tap's screen starts only after the looper has run the tap's work, so the check
            // is polled.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals("kr.co.dralero.valrazo.presentation.review.view.ReviewWriteActivity", started!!.component!!.className)
        // The review form gets the product's encrypted id as a string extra.
        assertEquals("p0003", started!!.getStringExtra("encryptedProductId"))
    }

    @Test
    fun backClosesTheScreen() {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, 3, null, null, false))
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Blue Hydra Serum").fetchSemanticsNodes().isNotEmpty() }
        var activity: ProductDetailActivity? = null
        scenario!!.onActivity { activity = it }
        rule.onNodeWithText("Back").performClick()
        // Back finishes the activity. isFinishing turns true while the scenario still holds it.
        rule.waitUntil(30_000) { activity!!.isFinishing }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 is passed to start, and the address is read back through baseUrl().
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later classes off the stopped server.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
