/*
 * Checks the price block of the product detail screen against the local server's data. It covers
 * the best price after coupon and points, the coupon lines, the bonus offered for a larger spend,
 * the link to the coupon list, and a banner driven by remote settings. Each test opens the screen
 * through open, which waits for a given text, and then asserts on Compose nodes; nextStarted polls
 * for the screen that a tap started. The companion starts one server for the whole class and
 * points the app's API base URL at it before any test runs. closeScreen undoes each test's screen
 * and banner settings.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.shopping.web.CouponListActivity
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

/** The goods' price info on the product detail: its maximum benefit and its coupons. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailPriceInfoTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        // Runs the main looper's pending work so the closing screen finishes before the next test
        // launches.
        shadowOf(Looper.getMainLooper()).idle()
        // Drops the banner keys set by the banner test so the banner does not show in tests that
        // run after it.
        remoteValues().keys.removeAll { it.startsWith("point_exchange_banner") }
    }

    /**
     * Reads the private defaults map of the remote config instance by reflection; entries put here
     * act as remote values for screens opened afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = com.google.firebase.remoteconfig.FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    private fun nextStarted(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // Asks the activity first and then the application, since the start can be recorded on
            // either. nextStartedActivity also removes the intent, so the next call sees the next
            // start.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity ?: shadowOf(it.application).nextStartedActivity }
            started != null
        }
        return started!!
    }

    private fun open(goodsId: Int, shown: String) {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(context, goodsId, null, null, false))
        // Matches the text exactly, so the screen has drawn its loaded prices before any assertion
        // runs.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun goodsShowTheirLowestPriceWithBenefitsAndOpenTheirCoupons() {
        // Goods 101 sells at 15,300 won: the 10% coupon and 1% of the rest in points; 3,000 off from 20,000 won.
        open(101, "Lowest price with benefits: 13,633 won")
        // 15,300 less 10% is 13,770; 1% of that is 137.7, shown as 137, and 13,770 − 137 gives the
        // 13,633 above.
        rule.onNodeWithText("Welcome 10%: -1,530 won").assertExists()
        rule.onNodeWithText("1% points: -137 won").assertExists()
        rule.onNodeWithText("Spend 20,000 won or more: 3,000 won more off").assertExists()
        rule.onNodeWithText("Coupons").performSemanticsAction(SemanticsActions.OnClick)
        val started = nextStarted()
        assertEquals(CouponListActivity::class.java.name, started.component!!.className)
        // The coupon list receives the goods id as a query string in its query extra.
        assertEquals("no=101", started.getStringExtra("query"))
    }

    @Test
    fun goodsWithNoBiggerCouponShowNoBonus() {
        // 26,000 won: the 3,000 off beats the 10% coupon; no coupon is left for a bonus.
        open(102, "Lowest price with benefits: 22,770 won")
        // At 26,000 won the flat 3,000 leaves 23,000, against 23,400 after 10%; 1% points of
        // 23,000 is 230, hence 22,770.
        rule.onNodeWithText("3,000 off: -3,000 won").assertExists()
        rule.onAllNodesWithText("more off", substring = true).fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }

    @Test
    fun thePointExchangeBannerOfTheRemoteSettingsOpensItsLink() {
        // Set before open so that the screen finds the banner values when it loads.
        remoteValues()["point_exchange_banner_url"] = "beautyapp.link://category_explore?category_id=1"
        remoteValues()["point_exchange_banner_title"] = "Exchange your points"
        open(101, "Exchange your points")
        rule.onNodeWithText("Exchange your points").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivity", nextStarted().component!!.className)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The address goes into a system property before any screen launches, and stopServer
            // clears it after the last test.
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
