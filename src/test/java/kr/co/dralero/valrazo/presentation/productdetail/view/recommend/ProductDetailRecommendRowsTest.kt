/*
 * Checks the recommendation rows on the product detail screen against the local server's seed:
 * products ranked beside this one, products matched by ingredients, and shopping deal banners.
 * open only launches a screen. find walks the screen's views on the main thread, row waits until a
 * row's list has laid out items, and list and texts read a row's RecyclerView and text. Taps are
 * checked through started, which takes the next intent from the last screen, so each tap is
 * checked before the next. The goods tab test reads the same rows as GoodsItem objects from the
 * goods fragment's adapter.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsAdapter
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.GoodsItem
import kr.co.dralero.valrazo.presentation.productdetail.view.goods.ProductDetailTabGoodsFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.matchedProducts.MatchedProductsView
import kr.co.dralero.valrazo.presentation.productdetail.view.recommend.shoppingEvent.ShoppingEventView
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.PopularProductsViewModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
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
import unnamed.RankedProductsView

/** The product detail's recommendation rows (ranked, matched, shopping deals), on the local server's seed. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailRecommendRowsTest {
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
        // Does not wait; callers wait for a text or a row themselves.
        scenarios += ActivityScenario.launch<ProductDetailActivity>(
            ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
    }

    private fun <T : View> find(type: Class<T>): T? {
        var found: T? = null
        scenarios.last().onActivity { activity ->
            fun walk(view: View) {
                // Each visible match overwrites the previous one, so the last in depth-first order
                // wins; a visible view inside a hidden parent still counts.
                if (type.isInstance(view) && view.visibility == View.VISIBLE) found = type.cast(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
        }
        return found
    }

    /** The row of [type] once it shows items (its list laid out). */
    private fun <T : ViewGroup> row(type: Class<T>): T {
        var row: T? = null
        rule.waitUntil(30_000) {
            row = find(type)
            // Elvis binds tighter than >, so a missing row or list counts as 0, and the wait goes
            // on until the list has a child.
            row?.let { list(it)?.childCount ?: 0 } ?: 0 > 0
        }
        return row!!
    }

    private fun list(view: View): RecyclerView? =
        if (view is RecyclerView) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    private fun started(): Intent {
        var started: Intent? = null
        rule.waitUntil(30_000) {
            // nextStartedActivity removes the intent it returns, so each call yields the next
            // start.
            scenarios.last().onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        return started!!
    }

    @Test
    fun theDetailShowsTheRankedMatchedAndShoppingRowsAndEachTapOpensItsTarget() {
        open(1)
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Aloe Soothing Toner", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The products ranked beside the toner in its category ranking, the toner left out.
        val ranked = row(RankedProductsView::class.java)
        // The row's first text is its title, which names the category; the title itself is the
        // failure message.
        assertTrue(texts(ranked).first(), texts(ranked).first().contains("in Skin care"))
        assertFalse(texts(list(ranked)!!).contains("Aloe Soothing Toner"))
        // Taps the first ranked item, which must open another product detail.
        list(ranked)!!.getChildAt(0).performClick()
        assertEquals(ProductDetailActivity::class.java.name, started().component!!.className)

        // The products matched by the toner's ingredients: the title opens the ingredient search by
        // the product, "compare" the comparison of the two.
        val matched = row(MatchedProductsView::class.java)
        assertTrue(texts(matched).first().contains("Aloe Soothing Toner"))
        (matched.getChildAt(0)).performClick()
        val search = started()
        assertEquals(IngredientSearchResultActivity::class.java.name, search.component!!.className)
        // The compare button sits inside the first matched item.
        list(matched)!!.getChildAt(0).findViewById<View>(kr.co.dralero.valrazo.R.id.popular_product_compare).performClick()
        assertTrue(started().component!!.className.contains("Compare"))

        // The shopping deals: a banner naming a product opens it.
        val deals = row(ShoppingEventView::class.java)
        list(deals)!!.getChildAt(0).performClick()
        // The first deal banner names product 3, which opens as a product detail.
        assertEquals(3, started().getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, -1))
    }

    @Test
    fun theGoodsTabListsTheRankedMatchedAndShoppingRows() {
        open(1)
        var rows = emptyList<GoodsItem>()
        rule.waitUntil(30_000) {
            scenarios.last().onActivity { activity ->
                activity.binding.tabLayout.getTabAt(0)?.takeIf { !it.isSelected }?.select()
                val tab = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailTabGoodsFragment>().firstOrNull()
                rows = (tab?.binding?.recyclerView?.adapter as? GoodsAdapter)?.currentList.orEmpty()
            }
            // Waits until all three kinds of row are present in one read of the list.
            rows.any { it is GoodsItem.RankedProducts } && rows.any { it is GoodsItem.MatchedProducts } && rows.any { it is GoodsItem.ShoppingEventGoods }
        }
        // The ranked row leaves out product 1, the product on screen.
        assertFalse(rows.filterIsInstance<GoodsItem.RankedProducts>().single().brand.any { it.id == 1 })
        // The single banner's landing link is a product deep link for product 3.
        assertEquals("valrazo://product/3", rows.filterIsInstance<GoodsItem.ShoppingEventGoods>().single().data.banners.single().landingUrl)
    }

    @Test
    fun aProductOutsideTheRankingsShowsNoRankedRow() {
        open(14)
        var state: jq.RankingState? = null
        rule.waitUntil(30_000) {
            // Reads the PopularProductsViewModel that ViewModelProvider returns for the activity;
            // null means no ranking has arrived yet.
            scenarios.last().onActivity { state = androidx.lifecycle.ViewModelProvider(it)[PopularProductsViewModel::class.java].detailLiveData.value }
            state != null
        }
        // Lets the screen apply the empty ranking before the check for the row.
        rule.waitForIdle()
        assertTrue(state!!.items.isEmpty())
        // find returns null when no visible ranked row exists.
        assertEquals(null, find(RankedProductsView::class.java))
    }

    @Test
    fun anUnknownProductShowsNoRows() {
        open(999)
        // Waits for the load-error text, which the screen shows for an unknown product.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("could not be loaded", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        assertEquals(null, find(RankedProductsView::class.java))
        assertEquals(null, find(MatchedProductsView::class.java))
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test with its address in a system property; stopServer clears the
            // property after the last test.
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
