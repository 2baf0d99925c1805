/*
 * Checks the tab pager of the product detail screen and the rows of its goods tab against the
 * local server. open launches a screen and waits for an exact text. tabs then reads the tab titles
 * from the activity's TabLayout, and goodsTabRows selects the first tab and polls the goods
 * fragment's adapter list until a condition on its GoodsItem rows holds. Assertions mostly read
 * those row objects rather than drawn views, except where a row's button or a Compose node is
 * tapped. Goods ids are passed through createWithOptions and product ids through create.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.goods

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import detail.ProductDetailTab
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ProductDetailTabReviewIngredientFragment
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

/** The product detail's tab pager and its goods tab, as the component makes them, on the local server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailGoodsTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val factory = ProductDetailActivity.ProductDetailIntentFactory()
    /**
     * Each open reassigns this field and closeScreen closes only the last screen, so a test that
     * opens twice closes the first screen itself.
     */
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(intent: Intent, shown: String) {
        scenario = ActivityScenario.launch(intent)
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun tabs(): List<String> {
        val texts = mutableListOf<String>()
        rule.waitUntil(30_000) {
            scenario!!.onActivity { activity ->
                texts.clear()
                // The list is cleared on each poll so that a retry does not append the titles
                // twice.
                activity.binding.tabLayout.run { (0 until tabCount).forEach { texts += getTabAt(it)!!.text.toString() } }
            }
            // Polls until the tab layout holds at least one tab.
            texts.isNotEmpty()
        }
        return texts
    }

    /** Picks the goods tab and waits until its list holds [until]. */
    private fun goodsTabRows(until: (List<GoodsItem>) -> Boolean): List<GoodsItem> {
        // Tab 0 is the Goods tab in every test that calls this.
        scenario!!.onActivity { it.binding.tabLayout.getTabAt(0)!!.select() }
        var rows = emptyList<GoodsItem>()
        rule.waitUntil(30_000) {
            scenario!!.onActivity { activity ->
                val tab = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailTabGoodsFragment>().firstOrNull()
                rows = (tab?.binding?.recyclerView?.adapter as? GoodsAdapter)?.currentList.orEmpty()
            }
            until(rows)
        }
        return rows
    }

    @Test
    fun curatedGoodsShowTheTabsAndTheGoodsTabListsItsImagesAndTheCuratorsGoodsWhichOpen() {
        open(factory.createWithOptions(context, 102, null, null, false), "Aloe Barrier Cream")
        assertEquals(listOf("Goods", "Reviews · Ingredients"), tabs())

        // Waits until both kinds of row are in the list before any assertion.
        val rows = goodsTabRows { rows -> rows.any { it is GoodsItem.RelatedShorts } && rows.any { it is GoodsItem.ThumbnailSection } }
        // Image URLs are built on the server's base URL, so the expected values include it.
        assertEquals(listOf(server.baseUrl() + "goods-images/102-1.jpg"), rows.filterIsInstance<GoodsItem.ThumbnailSection>().map { it.data })
        // The details are folded: their first image with the unfold button.
        assertEquals(listOf(server.baseUrl() + "goods-images/102-detail-1.jpg"), rows.filterIsInstance<GoodsItem.BottomSheet>().map { it.data })
        // Unfolded: every detail image, then the fold button.
        scenario!!.onActivity { activity ->
            val list = activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailTabGoodsFragment>().single().binding.recyclerView
            // Finds the folded row's view holder by that row's index in the same list; the row
            // must be laid out for the holder to exist.
            list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is GoodsItem.BottomSheet })!!
                .itemView.findViewById<android.view.View>(kr.co.dralero.valrazo.R.id.bottom_sheet_section_button).performClick()
        }
        // Polls again because the list changes only after the click is handled.
        val unfolded = goodsTabRows { rows -> rows.any { it is GoodsItem.CollapseSection } }
        // Compares file names only, so the server address does not matter here.
        assertEquals(listOf("102-detail-1.jpg", "102-detail-2.jpg"),
            unfolded.filterIsInstance<GoodsItem.FullSizeSection>().map { it.data.substringAfterLast('/') })
        assertTrue(unfolded.none { it is GoodsItem.BottomSheet })
        // These checks read the rows taken before the unfold.
        assertEquals("Curator Han", rows.filterIsInstance<GoodsItem.RelatedImages>().single().editor)
        assertEquals(listOf("Aloe Soothing Toner", "Blue Hydra Serum"),
            rows.filterIsInstance<GoodsItem.RelatedShorts>().single().position.map { it.name })

        // A curator's goods opens its detail by its goods id.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Blue Hydra Serum", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Takes the first match, since the name can appear on more than one node.
        rule.onAllNodesWithText("Blue Hydra Serum", substring = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        var opened: Intent? = null
        rule.waitUntil(30_000) {
            scenario!!.onActivity { opened = shadowOf(it).nextStartedActivity }
            opened != null
        }
        assertEquals(ProductDetailActivity::class.java.name, opened!!.component!!.className)
        // The curator's item opens its detail by goods id 103, not by product id.
        assertEquals(103, opened!!.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
    }

    @Test
    fun aProductWithoutGoodsAndASampleGoodsHaveOnlyTheReviewsIngredientsTab() {
        // Product 5 has no goods and goods 106 is a sample; both show only the reviews-ingredients
        // tab.
        open(factory.create(context, 5, null, null, false), "Cedar Bright Serum")
        assertEquals(listOf("Reviews · Ingredients"), tabs())
        // Closes the first screen before open replaces the field.
        scenario!!.close()
        open(factory.createWithOptions(context, 106, null, null, false), "Cedar Calm Toner")
        assertEquals(listOf("Reviews · Ingredients"), tabs())
    }

    @Test
    fun goodsThatNoCuratorPickedAndWithoutImagesListNeitherButTheirOtherSections() {
        open(factory.createWithOptions(context, 109, null, null, false), "Aloe Tinted Lip Balm")
        assertEquals(listOf("Goods", "Reviews · Ingredients"), tabs())
        // Waits on a Business row, which must show even without images or curator picks.
        val rows = goodsTabRows { rows -> rows.any { it is GoodsItem.Business } }
        assertTrue(rows.none { it is GoodsItem.ThumbnailSection || it is GoodsItem.BottomSheet })
        assertTrue(rows.none { it is GoodsItem.RelatedImages || it is GoodsItem.RelatedShorts })

        // The other tab turns the pager to the reviews-ingredients page.
        scenario!!.onActivity { it.binding.tabLayout.getTabAt(1)!!.select() }
        // Lets the pager settle on the new page before its state is read.
        rule.waitForIdle()
        scenario!!.onActivity { activity ->
            assertEquals(1, activity.binding.viewPager.currentItem)
            assertEquals(ProductDetailTab.ReviewIngredientTab, activity.tabViewModel.selectedTab.value)
            assertTrue(activity.supportFragmentManager.fragments.any { it is ProductDetailTabReviewIngredientFragment && it.view?.parent === activity.binding.viewPager })
        }
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started before any test with its address in a system property; stopServer stops the
            // server after the last test.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
