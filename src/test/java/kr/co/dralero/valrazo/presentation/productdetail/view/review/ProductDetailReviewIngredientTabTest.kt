/*
 * Drives the product detail's reviews-ingredients tab under Robolectric, against a LocalServer
 * that the class starts once; its address is set through a system property before any screen
 * opens. openTab launches the detail by product or by goods, waits for the name, selects the last
 * pager tab and waits until the tab's fragment has a view. recommendations and texts read that
 * fragment's views, tapInTab clicks Compose nodes outside the scrolling column, and nextStarted
 * polls for the intent that a tap started. The tests cover a product's sections, a goods' sections
 * and order, the correction request of a product that is not sold, a food, and an unknown id.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.community.freewrite.view.CommunityBoardListActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.relativeProducts.RelativeProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.specialGoods.SpecialGoodsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.weeklyBestSeller.WeeklyBestSellerView
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientFragment
import kr.co.dralero.valrazo.presentation.search.RequestCorrectActivity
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

/** The product detail's reviews-ingredients tab (ProductDetailTabReviewIngredientFragment), on the local server's seed. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailReviewIngredientTabTest {
    /**
     * The empty rule launches no activity of its own. ActivityScenario starts the screens, and the
     * rule only finds and waits on their Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The field is nullable so that closeScreen can close whichever screen is open. Tests that
     * open a second screen close the first one themselves before reassigning it.
     */
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        // Idling runs the work that closing left pending, before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the detail ([byGoods]: of goods), waits for [name] and picks the pager's reviews-ingredients tab (its last). */
    private fun openTab(id: Int, name: String, byGoods: Boolean = false) {
        val factory = ProductDetailActivity.ProductDetailIntentFactory()
        // The goods path uses createWithOptions with the goods id, and the product path uses
        // create with the product id.
        scenario = ActivityScenario.launch(if (byGoods) factory.createWithOptions(context, id, null, null, false) else factory.create(context, id, null, null, false))
        // The name appears only after the detail has loaded, so the tabs exist from that point on.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        var picked = false
        rule.waitUntil(30_000) {
            // The tab count is polled because the tabs are added after the load. The last tab is
            // selected once there is at least one, and picked carries that result out of
            // onActivity.
            scenario!!.onActivity { it.binding.tabLayout.run { if (tabCount > 0) { getTabAt(tabCount - 1)!!.select(); picked = true } } }
            picked
        }
        // runCatching turns tab()'s throw from single() into false while the page does not exist
        // yet. The view check then waits for the page's onCreateView.
        rule.waitUntil(30_000) { runCatching { tab().view != null }.getOrDefault(false) }
    }

    /** The pager's reviews-ingredients page. */
    private fun tab(): ProductDetailTabReviewIngredientFragment {
        lateinit var fragment: ProductDetailTabReviewIngredientFragment
        // single() throws unless exactly one reviews-ingredients page is among the activity's
        // fragments.
        scenario!!.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<ProductDetailTabReviewIngredientFragment>().single() }
        return fragment
    }

    /**
     * The container's direct children in display order. The tests use them to check each section's
     * type and the order of the sections.
     */
    private fun recommendations(): List<View> = tab().requireView().findViewById<ViewGroup>(R.id.container_recommend).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) }
    }

    /**
     * Collects the text of every TextView under view, depth first. Any other kind of leaf adds
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nextStarted(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // Robolectric's nextStartedActivity takes the intent off the queue, so each call
            // returns the next started intent, or null until there is one.
            scenario!!.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    /** Taps the tab's own node of [text] (the detail's column, which scrolls, holds another). */
    private fun tapInTab(text: String) {
        // Nodes under a scrollable ancestor belong to the detail's column, so this filter keeps
        // only the tab's own copy of the text. The code waits for that copy to exist, then taps
        // the first match.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text) and !hasAnyAncestor(hasScrollAction())).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(text) and !hasAnyAncestor(hasScrollAction()))[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theTabShowsTheIngredientsAndRecommendationsAndItsCommunityBannerOpensTheBoard() {
        openTab(1, "Aloe Soothing Toner")
        rule.waitUntil(30_000) {
            // The ingredient list is a child fragment of the tab, held in ingredient_fragment.
            val ingredients = tab().childFragmentManager.findFragmentById(R.id.ingredient_fragment) as IngredientFragment
            // The ingredient view has loaded once one of its texts ends with " ingredients".
            texts(ingredients.requireView()).any { it.endsWith(" ingredients") }
        }
        // Product 1 is expected to get a related-products section.
        rule.waitUntil(30_000) { recommendations().any { it is RelativeProductsView } }

        tapInTab(context.getString(R.string.product_detail_community_banner_title))
        val board = nextStarted()
        assertEquals(CommunityBoardListActivity::class.java.name, board.component!!.className)
        assertTrue(board.getBooleanExtra("extra_show_write_select", false))
    }

    @Test
    fun goodsShowTheirCategorysSectionsAndAProductNotSoldOffersTheCorrectionRequest() {
        openTab(102, "Aloe Barrier Cream", byGoods = true)
        // Both shopping sections are awaited before their order is compared, because indexOfFirst
        // returns -1 for a section that is missing.
        rule.waitUntil(30_000) { recommendations().any { it is WeeklyBestSellerView } && recommendations().any { it is SpecialGoodsView } }
        // The sections keep their order: the week's best sellers before the goods at a special price.
        assertTrue(recommendations().indexOfFirst { it is WeeklyBestSellerView } < recommendations().indexOfFirst { it is SpecialGoodsView })
        // The correction request stays hidden for goods.
        assertEquals(View.GONE, tab().requireView().findViewById<View>(R.id.compose_product_correct_request).visibility)
        // The first screen is closed before the field is reassigned to the next one, so
        // closeScreen does not need to close it.
        scenario!!.close()

        openTab(5, "Cedar Bright Serum")
        // The request shows only after product 5 loads, so the test waits for it instead of
        // asserting at once.
        rule.waitUntil(30_000) { tab().requireView().findViewById<View>(R.id.compose_product_correct_request).visibility == View.VISIBLE }
        tapInTab(context.getString(R.string.product_correct_request))
        val request = nextStarted()
        assertEquals(RequestCorrectActivity::class.java.name, request.component!!.className)
        // The started intent carries the product id, 5, as an int under the "encryptedProductId"
        // key.
        assertEquals(5, request.getIntExtra("encryptedProductId", 0))
    }

    @Test
    fun aFoodGetsNoShoppingSectionsAndAnUnknownProductNone() {
        openTab(11, "Vita Omega 3")
        // openTab has already shown the tab. Waiting for idle lets every section that would be
        // added appear before the check.
        rule.waitForIdle()
        assertFalse(recommendations().any { it is WeeklyBestSellerView || it is SpecialGoodsView })
        scenario!!.close()

        // The unknown id is launched directly, because openTab would wait for a name and a tab
        // that never appear.
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, 999, null, null, false))
        // The failed-load text shows that the detail finished loading without a product.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(context.getString(R.string.pd_load_failed)).fetchSemanticsNodes().isNotEmpty() }
        // No product: no tabs, so the pager makes no reviews-ingredients page.
        rule.waitForIdle()
        // After idling, no reviews-ingredients page exists in the activity.
        scenario!!.onActivity { assertTrue(it.supportFragmentManager.fragments.none { page -> page is ProductDetailTabReviewIngredientFragment }) }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The system property is set before any test launches a screen, so the app's client
            // reads this server's address.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps the address from carrying over into later test classes.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
