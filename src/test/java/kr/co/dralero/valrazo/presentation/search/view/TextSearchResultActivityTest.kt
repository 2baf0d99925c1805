/*
 * Opens the text search result activity through its own intent factory with a keyword and a
 * starting tab, against a local server started once for the class, and checks the product, review,
 * all and shopping tabs. The tabs live as child fragments of a single result fragment. Helpers
 * find those fragments by type, read their classic views (the product RecyclerView and the
 * TabLayout) and fetch view models from the result fragment or a tab fragment through
 * ViewModelProvider, so the tests see the state the screen draws from. Waiting goes through
 * idleUntil, which mixes main-looper idling with sleeps for the network threads. Compose rows are
 * reached by tag or text; rows drawn as views inside Compose are reached through tapRowOf.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import contents.ContentsTab
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.search.viewmodel.ExpectedPointsViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.OrderListViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchProductViewModel
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewUiState
import kr.co.dralero.valrazo.presentation.search.viewmodel.TextSearchResultReviewViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The text search result as the component joins it, opened as a submitted keyword opens it, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class TextSearchResultActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Built by open and closed after each test; it stays null when open throws, as in the
     * blank-keyword test, which the safe call in close allows.
     */
    private var controller: ActivityController<TextSearchResultActivity>? = null

    @After
    fun close() {
        controller?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(query: String, tab: ContentsTab): TextSearchResultActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The intent the activity expects, built by its own factory; tab.id picks the tab shown
        // first.
        val intent = TextSearchResultActivity.TextSearchResultIntentFactory().create(app, query, null, null, tab.id, 0)
        controller = Robolectric.buildActivity(TextSearchResultActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // The condition is checked before each round, so a state already reached costs no wait.
        // After 30 seconds the loop gives up and the caller's assertion reports the state.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle delivers the work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * single fails the test if the activity holds no result fragment or holds more than one.
     */
    private fun result(activity: TextSearchResultActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<TextSearchResultFragment>().single()

    private inline fun <reified T> tab(activity: TextSearchResultActivity): T? =
        result(activity).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun productList(activity: TextSearchResultActivity): RecyclerView? =
        tab<TextSearchResultProductFragment>(activity)?.view?.findViewById(R.id.product_list)

    /** The products shown: the rows after the header, while the list is showing. */
    private fun shownProducts(activity: TextSearchResultActivity): Int? =
        productList(activity)?.takeIf { it.visibility == View.VISIBLE }?.adapter?.itemCount?.minus(1)

    /** A shown text of the screen's views (the result rows are view bindings inside Compose). */
    private fun text(view: View, text: String): TextView? = when {
        // isShown also requires every ancestor to be visible, so text inside hidden tabs or
        // layouts is skipped.
        view is TextView && view.isShown && view.text.contains(text) -> view
        // Searches the children depth-first; the first shown match wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the clickable Compose row that the view of that text lies in. */
    private fun tapRowOf(activity: TextSearchResultActivity, shown: String) {
        val location = IntArray(2).also { text(activity.window.decorView, shown)!!.getLocationInWindow(it) }
        // The point sits one pixel inside the text view's top-left corner, so it falls within that
        // view and within the row drawn around it.
        val point = Offset(location[0] + 1f, location[1] + 1f)
        val rows = rule.onAllNodes(hasClickAction())
        // Taps the last clickable node, in fetch order, whose window bounds hold the point. With
        // no such node the index is -1 and the lookup below fails.
        val index = rows.fetchSemanticsNodes().indexOfLast { it.boundsInWindow.contains(point) }
        rows[index].performClick()
    }

    @Test
    fun aKeywordShowsItsProductsInTheChosenOrderAndATapOpensTheProduct() {
        val activity = open("serum", ContentsTab.PRODUCT)
        // Two serum products must be listed before the test checks that the Blue Hydra Serum row
        // is drawn.
        idleUntil { shownProducts(activity) == 2 }
        assertEquals(2, shownProducts(activity))
        rule.waitForIdle()
        assertTrue(text(activity.window.decorView, "Blue Hydra Serum") != null)

        // The sort sheet's choice orders the products again: the dearer serum first.
        val products = ViewModelProvider(result(activity))[SearchProductViewModel::class.java]
        // Takes the price_desc entry from the orders the view model offers and feeds it through
        // the product tab's order-list view model, as the sort sheet would post it.
        val byPrice = products.orders.value!!.single { it.id == "price_desc" }
        ViewModelProvider(tab<TextSearchResultProductFragment>(activity)!!)[OrderListViewModel::class.java].postEvent(byPrice)
        // Waits until product 5 leads; the list must then read 5 before 3.
        idleUntil { products.searchResult.value?.first?.products?.firstOrNull()?.product?.productId == 5 }
        assertEquals(listOf(5, 3), products.searchResult.value!!.first.products.map { it.product.productId })

        rule.waitForIdle()
        tapRowOf(activity, "Blue Hydra Serum")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started.component?.className)
        // The tap opens the product detail screen with the product code as a string extra; Blue
        // Hydra Serum is product 3.
        assertEquals("3", started.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_CODE))
    }

    @Test
    fun aCategoryFilterNarrowsTheProductsAndItsResetBringsThemBack() {
        val activity = open("aloe", ContentsTab.PRODUCT)
        idleUntil { shownProducts(activity) == 3 }
        val products = ViewModelProvider(result(activity))[SearchProductViewModel::class.java]
        idleUntil { products.productFilters.value.isNotEmpty() }
        // The category filter of the aloe results offers three options.
        val categories = products.productFilters.value.single { it.key == "selectedCategoryCode" }
        assertEquals(3, categories.children.size)

        // Applying the Toner option alone leaves one product, id 1. Applying an empty list clears
        // the filter, and all three products return.
        tab<TextSearchResultProductFragment>(activity)!!.applyFilters(listOf(categories.children.single { it.label == "Toner" }))
        idleUntil { shownProducts(activity) == 1 }
        assertEquals(listOf(1), products.searchResult.value!!.first.products.map { it.product.productId })

        tab<TextSearchResultProductFragment>(activity)!!.applyFilters(emptyList())
        idleUntil { shownProducts(activity) == 3 }
        assertEquals(3, shownProducts(activity))
    }

    @Test
    fun anOptionTickedInTheFilterSheetIsCountedBeforeItIsApplied() {
        val activity = open("aloe", ContentsTab.PRODUCT)
        idleUntil { shownProducts(activity) == 3 }
        val products = ViewModelProvider(result(activity))[SearchProductViewModel::class.java]
        idleUntil { products.productFilters.value.isNotEmpty() }
        val index = products.productFilters.value.indexOfFirst { it.key == "selectedCategoryCode" }
        val toner = products.productFilters.value[index].children.single { it.label == "Toner" }

        rule.waitForIdle()
        // The tags are built from the filter's index in productFilters and from the option's
        // value, so both are looked up from the view model first.
        rule.onNodeWithTag("product_filter_$index").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("filter_option_${toner.value}").performSemanticsAction(SemanticsActions.OnClick)
        // Compose is settled inside the condition on each round, so the tick reaches the view
        // model before the count is read.
        idleUntil { rule.waitForIdle(); products.selectedFilterCount.value == 1 }
        // The apply button's label already carries the count of 1 while the filter is still
        // unapplied.
        rule.onNodeWithTag("filter_apply").assertTextContains("1\uac1c", substring = true)
    }

    @Test
    fun aKeywordThatMatchesNoProductShowsTheEmptyState() {
        val activity = open("moist", ContentsTab.PRODUCT)
        val empty = { tab<TextSearchResultProductFragment>(activity)?.view?.findViewById<View>(R.id.no_result_layout) }
        // For a keyword with no products, the empty layout shows, its title holds the keyword and
        // the product list is gone.
        idleUntil { empty()?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty()!!.visibility)
        assertTrue(empty()!!.findViewById<TextView>(R.id.no_result_title).text.contains("moist"))
        assertEquals(View.GONE, productList(activity)!!.visibility)
    }

    @Test
    fun theReviewTabShowsTheReviewsThatHoldTheKeyword() {
        val activity = open("moist", ContentsTab.REVIEW)
        val reviews = ViewModelProvider(result(activity))[TextSearchResultReviewViewModel::class.java]
        // Waits for the Success state; its total count and the ids 2 and 4 come from the local
        // server's reviews that hold moist.
        idleUntil { reviews.uiState.value is TextSearchResultReviewUiState.Success }
        val state = reviews.uiState.value as TextSearchResultReviewUiState.Success
        assertEquals(2, state.totalCount)
        assertEquals(setOf(2, 4), state.reviews.map { it.id }.toSet())
        rule.waitForIdle()
        rule.onNodeWithText("Very moist", substring = true).assertExists()
        // The filters the found reviews offer: their skin types and ratings.
        assertEquals(setOf("skin_type", "rating"), state.filters.map { it.key }.toSet())
    }

    @Test
    fun theShoppingAndAllTabsShowTheirResultsAndMoreOpensTheProductTab() {
        val activity = open("serum", ContentsTab.ALL)
        val tabs = ViewModelProvider(result(activity))[SearchTabViewModel::class.java]
        // allResult stays null until the all tab's answer arrives.
        idleUntil { tabs.allResult.value != null }
        assertEquals(2, tabs.allResult.value!!.productsTotalCount)
        rule.waitForIdle()
        // The more button under the all tab's products selects the product tab in the TabLayout.
        rule.onNodeWithTag("all_products_more").performClick()
        idleUntil { result(activity).requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition == ContentsTab.PRODUCT.position }
        assertEquals(ContentsTab.PRODUCT.position, result(activity).requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)

        result(activity).requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(ContentsTab.SHOPPING.position)!!.select()
        // The shopping tab's rows are laid out through the Compose rule's frames, not by idling the looper alone.
        idleUntil { rule.waitForIdle(); tab<TextSearchResultShoppingFragment>(activity) != null && text(activity.window.decorView, "Blue Hydra Serum") != null }
        rule.waitForIdle()
        tapRowOf(activity, "Blue Hydra Serum")
        // The shopping row opens the product detail screen with goods id 103 as an int extra, not
        // with the product code the product tab uses.
        assertEquals(103, shadowOf(activity).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
        // The goods' filters, built from the first answer: the categories' chips and the price slider.
        val goods = ViewModelProvider(result(activity))[ExpectedPointsViewModel::class.java]
        assertEquals(listOf("category", "PRICE"), goods.filters.value.map { it.id })
    }

    @Test
    fun aFailedReviewLoadIsToldAsANetworkError() {
        // Built directly with a client whose requests cannot reach a server, so loadReviews takes
        // the failure path.
        val reviews = TextSearchResultReviewViewModel(ApiClient.apiService("http://127.0.0.1:1/"))
        reviews.loadReviews("moist")
        idleUntil { reviews.errorEvent.value != null }
        // The failure arrives as a Network error event, and uiState falls back to Empty.
        assertEquals(state.ErrorType.Network, reviews.errorEvent.value!!.error)
        assertEquals(TextSearchResultReviewUiState.Empty, reviews.uiState.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aBlankKeywordIsNotSearched() {
        open("  ", ContentsTab.ALL)
    }

    companion object {
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes from reading the stopped server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
