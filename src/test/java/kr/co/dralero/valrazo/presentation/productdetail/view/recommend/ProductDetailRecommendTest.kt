package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.brand.view.BrandActivity
import kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product detail's recommendation sections, on the local server's seed. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailRecommendTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scenarios = mutableListOf<ActivityScenario<ProductDetailActivity>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(productId: Int) {
        scenarios += ActivityScenario.launch<ProductDetailActivity>(
            ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
    }

    private fun shows(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Taps [text] (its last node: the recommendations are the detail's last section) and returns what it started. */
    private fun tap(text: String): Intent {
        rule.onAllNodes(hasText(text, substring = true)).let { it[it.fetchSemanticsNodes().size - 1] }
            .performSemanticsAction(SemanticsActions.OnClick)
        var started: Intent? = null
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun theDetailShowsItsBrandHallCommunityBannerAndProductsLikeItsOwnAndEachTapOpensItsTarget() {
        open(1)
        // The brand hall: the product's brand with its products; a tap opens the brand's page.
        shows("Product count 3")
        assertEquals(BrandActivity::class.java.name, tap("Brand hall").component!!.className)
        // The community banner: asking about the product opens the community's board list with its write form.
        shows("Ask a question")
        val board = tap("Ask a question")
        assertEquals(CommunityBoardListActivity::class.java.name, board.component!!.className)
        assertTrue(board.getBooleanExtra("extra_show_write_select", false))
        shows("Products like this one")
        // The reason: the shown product's ingredients that the recommended ones share.
        shows("What they share with this product")
        shows("Cedar Bright Serum")
        // Goods open by their goods id.
        val goods = tap("Aloe Barrier Cream")
        assertEquals(ProductDetailActivity::class.java.name, goods.component!!.className)
        assertEquals(102, goods.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, -1))
        // A product that is not sold opens by its id.
        val product = tap("Cedar Bright Serum")
        assertEquals(5, product.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, -1))
        assertFalse(product.hasExtra(ProductDetailActivity.EXTRA_GOODS_ID))
        // "More" opens the recommendation hub of the inventory for the shown goods.
        val hub = tap("더보기")
        assertEquals(RecommendationHerbActivity::class.java.name, hub.component!!.className)
        assertEquals("product-suggestion", hub.getStringExtra(RecommendationHerbActivity.EXTRA_INVENTORY_CODE))
        assertEquals(101, hub.getIntExtra(RecommendationHerbActivity.EXTRA_ITEM_ID, -1))
        assertEquals("goods", hub.getStringExtra(RecommendationHerbActivity.EXTRA_ITEM_TYPE))
    }

    @Test
    fun aProductNotSoldOffersTheHubWithoutGoodsAndAnUnknownProductNoRecommendations() {
        open(5)
        shows("Products like this one")
        val hub = tap("더보기")
        assertEquals("product-suggestion", hub.getStringExtra(RecommendationHerbActivity.EXTRA_INVENTORY_CODE))
        assertFalse(hub.hasExtra(RecommendationHerbActivity.EXTRA_ITEM_ID))
        scenarios.removeAt(0).close()

        open(999)
        shows("could not be loaded")
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodes(hasText("Products like this one")).fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodes(hasText("Brand hall")).fetchSemanticsNodes().size)
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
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
