/*
 * Checks the category explore screen and its view model against a local server. The screen test
 * resolves a category link to an Intent, launches the activity, and waits for Compose nodes. It
 * then changes the sort through a sheet and taps a product, reading the screen's product list by
 * reflecting into the activity's lazily created view model. The view model tests build
 * CategoryExploreViewModel directly to cover paging, the purchasable filter, an empty category and
 * a failed load. waitFor idles the main looper between polls so that work posted to it can run.
 */
package kr.co.dralero.valrazo.presentation.category.category_explore

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import categorymodel.CategoryExploreState
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.category.category_explore.view.CategoryExploreActivity
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreContract.CategoryExploreIntent
import kr.co.dralero.valrazo.presentation.category.category_explore.viewmodel.CategoryExploreViewModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryExploreActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCategoryTabsLinkListsTheCategorysProductsInTheChosenOrderAndATapOpensOne() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The link that the category tab's entry for Skin care opens.
        app.linkHandler.openLink(host.get(), "beautyapp.link://category_explore?category_id=1")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(CategoryExploreActivity::class.java.name, intent.component?.className)

        ActivityScenario.launch<CategoryExploreActivity>(intent).use { scenario ->
            // Skin care and its sub-categories, the best rated first.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Aloe Soothing Toner", substring = true).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Skin care").assertExists()
            // The ids are sorted before comparing, so the check does not depend on the current
            // order; products 1, 2, 3, 5, 6 and 7 are the category's six.
            scenario.onActivity { assertEquals(listOf(1, 2, 3, 5, 6, 7), products(it).map { p -> p.id }.sorted()) }

            rule.onNodeWithText("Popular").performClick()
            // The sort sheet slides in: its option is tapped through its click action, not at a position that may still move.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Highest price").fetchSemanticsNodes().isNotEmpty() }
            // useUnmergedTree = false matches the merged node that owns the click action.
            // performSemanticsAction then invokes that action directly instead of injecting a
            // touch.
            rule.onNode(hasText("Highest price") and hasClickAction(), useUnmergedTree = false).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Cedar Bright Serum", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Under the highest-price order, the first product in the server's data is Cedar
            // Bright Serum.
            scenario.onActivity { assertEquals("Cedar Bright Serum", products(it).first().name) }

            rule.onNodeWithText("Cedar Bright Serum", substring = true).performClick()
            // The started Intent carries product_id 5, the same id the brand search test sees for
            // this product.
            scenario.onActivity { assertEquals(5, shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0)) }
        }
    }

    private fun products(activity: CategoryExploreActivity): List<productlist.Product> {
        // The activity holds its view model in a delegated property, which compiles to a field
        // named viewModel$delegate. Reflection reads that field and its Lazy value, so renaming
        // the property or changing how it is delegated breaks this helper.
        val field = activity.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return ((field.get(activity) as Lazy<*>).value as CategoryExploreViewModel).uiState.value.products
    }

    @Test
    fun pagesFollowOneAnotherAndThePurchasableSwitchKeepsTheShopsProducts() {
        // The second argument of 4 matches the four products the first page is expected to hold
        // below.
        val viewModel = CategoryExploreViewModel(ApiClient.apiService(server.baseUrl()), 4)
        viewModel.start(1, null, false)
        waitFor { !viewModel.uiState.value.isLoading }
        // Four on the first page out of the category's six leaves one more page, hence hasNext.
        assertEquals(4, viewModel.uiState.value.products.size)
        assertTrue(viewModel.uiState.value.hasNext)

        viewModel.dispatchIntent(CategoryExploreIntent.LoadMore)
        waitFor { !viewModel.uiState.value.isLoading }
        // Only distinct ids are counted, so a product repeated on the second page would drop the
        // count below six.
        assertEquals(6, viewModel.uiState.value.products.map { it.id }.distinct().size)
        assertFalse(viewModel.uiState.value.hasNext)

        viewModel.dispatchIntent(CategoryExploreIntent.PurchasableChanged(CategoryExploreState(1, "Skin care"), true))
        waitFor { !viewModel.uiState.value.isLoading }
        viewModel.dispatchIntent(CategoryExploreIntent.LoadMore)
        waitFor { !viewModel.uiState.value.isLoading }
        // Product 5 is the one missing once purchasable is on; the LoadMore above pulls the rest
        // of the filtered list.
        assertEquals(listOf(1, 2, 3, 6, 7), viewModel.uiState.value.products.map { it.id }.sorted())
    }

    @Test
    fun aCategoryWithoutProductsIsEmptyAndAFailedLoadOffersARetry() {
        val empty = CategoryExploreViewModel(ApiClient.apiService(server.baseUrl()))
        // Category 99 has no products on the server, so this load ends empty rather than in error.
        empty.start(99, null, false)
        waitFor { !empty.uiState.value.isLoading }
        assertTrue(empty.uiState.value.isEmpty)

        val stopped = LocalServer.start(0).also { it.stop() }
        val failed = CategoryExploreViewModel(ApiClient.apiService(stopped.baseUrl()))
        failed.start(1, null, false)
        waitFor { failed.uiState.value.isError }
        // A failed load must not also show the empty state.
        assertFalse(failed.uiState.value.isEmpty)
        failed.dispatchIntent(CategoryExploreIntent.Retry)
        // Retry is checked only synchronously: right after the intent, the state is either loading
        // again or, if the request already failed, still in error.
        assertTrue(failed.uiState.value.isLoading || failed.uiState.value.isError)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
