/*
 * Tests the food comparison screen against a LocalServer. open() turns a list of food ids into an
 * intent with CompareIntentFactory and launches it, and waitFor polls Compose semantics until a
 * text appears. The first test walks the first tab, a material's bottom sheet, the second tab and
 * two Buy buttons. The second test covers a failed load and an empty id list.
 */
package kr.co.dralero.valrazo.presentation.inner_beauty.compare.view

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.home.view.LaunchActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductBasedGoodsDialogFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The food comparison as the component makes it, on the local server's foods. */
@RunWith(RobolectricTestRunner::class)
class FoodCompareActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Typed to FoodCompareActivity, because open only launches that screen.
     */
    private val scenarios = mutableListOf<ActivityScenario<FoodCompareActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The factory object is invoked as a function with the context and the ids; calling open()
     * with no ids passes an empty list.
     */
    private fun open(vararg ids: Int): ActivityScenario<FoodCompareActivity> =
        ActivityScenario.launch<FoodCompareActivity>(FoodCompareActivity.CompareIntentFactory()(context, ids.toList())).also { scenarios += it }

    /**
     * fetchSemanticsNodes on an absent text gives an empty list instead of failing, so it can be
     * polled. waitUntil throws after 30 seconds.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun foodsAreComparedByMaterialAndKeyInformationAndBought() {
        val scenario = open(11, 12)
        waitFor("EPA and DHA")
        rule.onNodeWithText("Vita Collagen Set").assertExists()
        rule.onNodeWithText("600 mg").assertExists()
        rule.onNodeWithText("1000 mg").assertExists()
        rule.onNodeWithText("11 mg").assertExists()
        rule.onNodeWithText("5 mg").assertExists()

        rule.onNodeWithText("Vitamin E").performClick()
        // Clicking a material adds the bottom sheet under that tag. dismissNow then removes it
        // synchronously before the tab switch.
        scenario.onActivity { assertNotNull(it.supportFragmentManager.findFragmentByTag("MaterialIngredientBottomSheetFragment")) }
        scenario.onActivity { (it.supportFragmentManager.findFragmentByTag("MaterialIngredientBottomSheetFragment") as MaterialIngredientBottomSheetFragment).dismissNow() }

        // The tabs are a view-based TabLayout rather than Compose nodes, so the second tab
        // (position 1) is selected through the activity's view.
        scenario.onActivity { it.findViewById<com.google.android.material.tabs.TabLayout>(kr.co.dralero.valrazo.R.id.tab_layout).getTabAt(1)!!.select() }
        waitFor("Supplements")
        rule.onNodeWithText("60 capsules").assertExists()

        // The omega is sold by its own goods and by the collagen set: its goods are listed to pick from.
        rule.onAllNodesWithText("Buy")[0].performClick()
        // Buy buttons are indexed in screen order. Index 0 must open the goods picker dialog,
        // found by the fragment's simple class name.
        scenario.onActivity {
            assertNotNull(it.supportFragmentManager.findFragmentByTag(ProductBasedGoodsDialogFragment::class.java.simpleName))
        }
        // The collagen set is sold by one goods: it opens at once.
        rule.onAllNodesWithText("Buy")[1].performClick()
        scenario.onActivity {
            val opened = shadowOf(it).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
            // The single goods behind the second Buy button must open the product detail with
            // goods id 112 in EXTRA_GOODS_ID.
            assertEquals(112, opened.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
        }
    }

    @Test
    fun aFailedLoadOffersARetryAndNoFoodsRestartTheApp() {
        // Food 999 is unknown to the server. The screen must show a whole-comparison error with a
        // Retry text rather than a partial result.
        open(11, 999)
        waitFor("The comparison could not be loaded")
        rule.onNodeWithText("Retry").assertExists()

        // An empty id list makes the screen start LaunchActivity instead.
        open().onActivity {
            assertEquals(LaunchActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
        }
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
