/*
 * Checks the goods' price block on ProductDetailActivity, opened by goods id through
 * createWithOptions against a LocalServer started once per class. open waits for the block's
 * lowest-price line, then the tests check the Compose texts that follow from each goods' prices.
 * One test also taps that line for its explanation dialog, found through ShadowAlertDialog, and
 * taps for more points, read back as the started intent.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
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
import org.robolectric.shadows.ShadowAlertDialog

/** The goods' price info (GoodsPriceInfoFragment on the product detail): price drop, saved points, the lowest price's note, more points. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailGoodsPriceInfoTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(goodsId: Int, shown: String) {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(context, goodsId, null, null, false))
        // Exact match, so shown must be the whole text of a node.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // Falls back to the application's shadow for a start made through the application
            // context rather than the activity.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity ?: shadowOf(it.application).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun goodsShowTheirPriceDropAndPointsAndExplainTheirLowestPrice() {
        // Goods 101 sells at 15,300 won, 900 won under its earlier 16,200; a purchase saves 1%.
        open(101, "Lowest price with benefits: 13,633 won")
        rule.onNodeWithText("15,300 won").assertExists()
        // The drop is 16,200 minus 15,300, which is 900.
        rule.onNodeWithText("900 won cheaper than before").assertExists()
        // 1% of 15,300 is 153.
        rule.onNodeWithText("Saves 153 points").assertExists()
        rule.onNodeWithText("Lowest price with benefits: 13,633 won").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) {
            // The dialog is shown through the fragment manager (the looper runs on the activity's thread).
            scenario!!.onActivity { }
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
        }
        // The dialog's message must equal the expect_benefit_price string resource exactly.
        assertEquals(context.getString(kr.co.dralero.valrazo.R.string.expect_benefit_price),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        rule.onNodeWithText("Collect more points").performSemanticsAction(SemanticsActions.OnClick)
        // Compared by the class name as a string, with no import of the activity.
        assertEquals("kr.co.dralero.valrazo.presentation.event.view.TodayBenefitsActivity", nextStarted().component!!.className)
    }

    @Test
    fun goodsWithoutAnEarlierPriceShowNoDrop() {
        open(102, "Lowest price with benefits: 22,770 won")
        rule.onNodeWithText("Saves 260 points").assertExists()
        // The substring search catches a drop line of any amount.
        assertEquals(0, rule.onAllNodesWithText("cheaper than before", substring = true).fetchSemanticsNodes().size)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
