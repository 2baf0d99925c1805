/*
 * Checks two sections on a goods' product detail that list other goods: the category's weekly best
 * sellers and the goods at a special price, both taken from the local server's catalogue. Each
 * test opens one screen by goods id, waits for the goods' name and then for the section's text;
 * taps are read back as the intent the activity starts through nextStarted. A food's screen shows
 * neither section, which the last test checks through the activity's view models as well as by the
 * absence of both titles. The server is started once per class and its base URL set, then cleared,
 * as a system property.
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
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product detail's sections of other goods (the week's best sellers of its category, the special prices), on the local server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailGoodsSectionsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(goodsId: Int, name: String) {
        scenario = ActivityScenario.launch(factory.createWithOptions(context, goodsId, null, null, false))
        // The name marks the detail as loaded; the sections may arrive later and are waited for on
        // their own.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // Reading nextStartedActivity takes the intent off the queue, so the two calls in the
            // first test get two different starts.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun theCategorysBestSellersShowAndOpenTheirGoodsAndTheCategory() {
        open(102, "Aloe Barrier Cream")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("This week's best sellers: Skin care").fetchSemanticsNodes().isNotEmpty() }
        // Substring match on the first rank's prefix; onNodeWithText fails unless exactly one node
        // has it.
        rule.onNodeWithText("1. ", substring = true).performSemanticsAction(SemanticsActions.OnClick)
        val goods = nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, goods.component!!.className)
        // The test does not fix which goods ranks first, only that the started id is one of these;
        // the default 0 makes a missing extra fail.
        assertTrue(goods.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0) in listOf(101, 102, 103, 106, 107))
        rule.onNodeWithText("See the category").performSemanticsAction(SemanticsActions.OnClick)
        val category = nextStarted()
        assertEquals(CategoryExploreActivity::class.java.name, category.component!!.className)
        // Category 1 is the one the section titles Skin care.
        assertEquals(1, category.getIntExtra(CategoryExploreActivity.EXTRA_CATEGORY_ID, 0))
    }

    @Test
    fun theGoodsAtASpecialPriceOfTheCategoryShowAndOpen() {
        open(102, "Aloe Barrier Cream")
        // The row joins name, discount and price with middle dots, and must match the server's
        // catalogue exactly.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Dew Ceramide Cream · 20% off · 23200 won").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("At a special price").assertExists()
        rule.onNodeWithText("Dew Ceramide Cream · 20% off · 23200 won").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(107, nextStarted().getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
    }

    @Test
    fun aFoodHasNeitherSection() {
        open(111, "Vita Omega 3")
        scenario!!.onActivity {
            // A null currentRequest shows the best sellers were never asked for, not just answered
            // empty.
            assertTrue(it.weeklyBestSellerViewModel.currentRequest == null)
            // isNullOrEmpty accepts both a never-set value and an empty list.
            assertTrue(it.specialPriceGoodsViewModel.goods.value.isNullOrEmpty())
        }
        assertTrue(rule.onAllNodesWithText("This week's best sellers", substring = true).fetchSemanticsNodes().isEmpty())
        assertTrue(rule.onAllNodesWithText("At a special price").fetchSemanticsNodes().isEmpty())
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
