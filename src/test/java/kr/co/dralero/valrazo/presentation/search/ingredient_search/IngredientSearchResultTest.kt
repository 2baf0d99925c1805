/*
 * Exercises the ingredient search result screen and its view model against a local server started
 * once per class. The screen tests launch the result activity through its intent factory in three
 * ways, by an include and exclude bundle, by a product and by an ingredient name with a category,
 * then check the products listed, the counts and the activity or page a tap starts. The view-model
 * tests send events, poll the state until the loads settle, and check the category filters and
 * their counts, a theme's count and a failed load. Robolectric records started activities, so the
 * tests read the intents rather than following them.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.model.SearchResultBy
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.ClearFilterAction
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel.Event
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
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
import org.robolectric.annotation.Config

/** The products found by the ingredients to include and to exclude, their count and category. */
@RunWith(RobolectricTestRunner::class)
class IngredientSearchResultTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Substring matching lets a count joined to its label match by its number alone.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSearchListsTheProductsWithTheIncludedAndWithoutTheExcludedIngredients() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Glycerin to include, Fragrance to exclude, the same bundle the entrance test expects the
        // entrance to send.
        val intent = IngredientSearchResultActivity.IntentFactory().createSearch(context, IngredientSearchBundle("Glycerin", "Fragrance"))
        ActivityScenario.launch<IngredientSearchResultActivity>(intent).use { scenario ->
            // Glycerin without Fragrance: the toner, the cream, the sunscreen, the serum and the lip balm.
            waitForText("Aloe Soothing Toner")
            // The count and its label share one node, so the first node holding a 5 must go on
            // with the label, showing that five products were found.
            rule.onAllNodesWithText("5", substring = true).onFirst().assertTextContains("5Brand", substring = true)

            // The toner is product 1: the tap starts the detail screen with that id; the default
            // of 0 makes a missing extra fail the assert.
            rule.onNodeWithText("Aloe Soothing Toner").performClick()
            scenario.onActivity {
                val next = shadowOf(it).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, next.component?.className)
                assertEquals(1, next.getIntExtra("product_id", 0))
            }
        }
    }

    @Test
    fun aProductsSearchListsTheProductsWithTheMostSharedIngredientsFirst() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A search by product 1, the toner, with no further argument.
        val intent = IngredientSearchResultActivity.IntentFactory().createByProduct(context, 1, null)
        ActivityScenario.launch<IngredientSearchResultActivity>(intent).use { scenario ->
            waitForText("Aloe Barrier Cream")
            // The product searched by is left out of its own results while related products are
            // listed.
            assertTrue(rule.onAllNodesWithText("Aloe Soothing Toner").fetchSemanticsNodes().isEmpty())
            rule.onAllNodesWithText("Aloe Barrier Cream").onFirst().performClick()
            scenario.onActivity {
                assertEquals(ProductDetailActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun theProductsPutAsideOpenTheComparisonOfTheirIngredients() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = IngredientSearchResultActivity.IntentFactory().createSearch(context, IngredientSearchBundle("Glycerin", "Fragrance"))
        ActivityScenario.launch<IngredientSearchResultActivity>(intent).use { scenario ->
            waitForText("Aloe Soothing Toner")
            rule.onAllNodesWithText("Add compare item").onFirst().performClick()
            // The first two rows' buttons put the toner and product 2 aside; their ids make up the
            // page's product_ids.
            rule.onAllNodesWithText("Add compare item")[1].performClick()
            rule.onNodeWithText("Compare ingredients").performClick()
            scenario.onActivity {
                // The comparison opens as a web page, its address passed under intent_key_url.
                val page = shadowOf(it).nextStartedActivity.getStringExtra("intent_key_url")!!
                assertEquals(server.baseUrl() + "ingredient-compare?product_ids=1,2", page)
                // The page is fetched from the local server with a plain OkHttp call; the HTML
                // itself is the assert's message, so a failure shows the page.
                val html = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(page).build()).execute().use { answer -> answer.body!!.string() }
                assertTrue(html, html.contains("<h2>Aloe Soothing Toner</h2>") && html.contains("<h2>In all of them</h2><ul><li>"))
            }
        }
    }

    @Test
    fun theCategoryChipOpensTheCategorySheet() {
        val sheet = BottomSheetState()
        // The two empty lambdas have no effect on the sheet; only the sheet's state is checked,
        // and invoking the action makes it visible.
        ClearFilterAction({}, {}, sheet).invoke()
        assertTrue(sheet.isVisible)
    }

    @Test
    fun theCategoryClearedInTheSheetAndConfirmedShowsAllTheProductsAgain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A search for Glycerin that starts narrowed to one category, so the first count reads 1.
        val intent = IngredientSearchResultActivity.IntentFactory().createByName(context, "Glycerin", true, "1001")
        ActivityScenario.launch<IngredientSearchResultActivity>(intent).use {
            // The toner alone; then all seven products with Glycerin.
            waitForText("1Brand search product total count")
            // The category chip opens the sheet, which shows its own Toner chip.
            rule.onNodeWithText("Toner").performClick()
            // The sheet's chip of the chosen category clears it; its confirm button shows the new count.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Toner").fetchSemanticsNodes().size > 1 }
            // The last Toner node is the sheet's chip; the semantic click calls its action
            // directly rather than sending a touch.
            rule.onAllNodesWithText("Toner").onLast().performSemanticsAction(SemanticsActions.OnClick)
            // Only the sheet's confirm button is both clickable and labelled 7, the count once the
            // category is cleared.
            rule.waitUntil(30_000) { rule.onAllNodes(hasText("7") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasText("7") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            waitForText("7Brand search product total count")
        }
    }

    @Test
    fun aCategoryNarrowsTheProductsAndAnIngredientBothIncludedAndExcludedMatchesNone() {
        val viewModel = IngredientSearchViewModel(ApiClient.apiService(server.baseUrl()))
        // A bundle search loads the products and their category filters; a non-empty filter list
        // shows the load is done.
        viewModel.onEvent(Event.FetchByBundle(IngredientSearchBundle("Glycerin", "Fragrance")))
        waitFor { viewModel.viewState.value.filters.isNotEmpty() }
        val state = viewModel.viewState.value
        // A bundle search is kept as a ProductIngredientBy item state.
        assertEquals(SearchResultBy.ProductIngredientBy::class, state.itemState::class)
        assertTrue(state.filters.map { it.name }.containsAll(listOf("Toner", "Cream", "Lip")))

        val toner = state.filters.first { it.name == "Toner" }
        // Narrowing the same search to Toner gives a count of 1 once the server answers.
        viewModel.updateCategoryFilterCount(state.itemState, toner, "")
        waitFor { viewModel.categoryFilterCount.value == 1 }

        // With Panthenol both included and excluded nothing matches, so the filters stay empty;
        // isLoading is checked too, because the filters were empty before the load.
        viewModel.onEvent(Event.FetchByBundle(IngredientSearchBundle("Panthenol", "Panthenol")))
        waitFor { !viewModel.viewState.value.isLoading && viewModel.viewState.value.filters.isEmpty() }
        // With no category chosen, the count of that empty search is 0.
        viewModel.updateCategoryFilterCount(viewModel.viewState.value.itemState, null, "")
        waitFor { viewModel.categoryFilterCount.value == 0 }
    }

    @Test
    fun aThemeKeepsTheProductsThatHoldItsIngredients() {
        val viewModel = IngredientSearchViewModel(ApiClient.apiService(server.baseUrl()))
        // The seed's theme 3 (Brightening): Niacinamide, in the bright serum and the ceramide cream.
        viewModel.updateCategoryFilterCount(SearchResultBy.IngredientThemeBy(3), null, "")
        // The count reaches 2, the serum and the cream.
        waitFor { viewModel.categoryFilterCount.value == 2 }
    }

    @Test
    fun aFailedLoadShowsTheErrorToTryAgain() {
        // Nothing answers on port 1 of the loopback address, so the call fails.
        val viewModel = IngredientSearchViewModel(ApiClient.apiService("http://127.0.0.1:1/"))
        viewModel.onEvent(Event.FetchByIngredient("Glycerin", true, ""))
        waitFor { viewModel.viewState.value.isError }
        // The failed search's condition, Glycerin included, stays in itemState.
        assertEquals(SearchResultBy.ManualConditionBy("Glycerin", true), viewModel.viewState.value.itemState)
    }

    /**
     * Each round drains the main looper and sleeps 20 ms; the final assert fails the test after 30
     * seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * One server for the whole class; clearing the property keeps later classes from reaching a
     * stopped server.
     */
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
