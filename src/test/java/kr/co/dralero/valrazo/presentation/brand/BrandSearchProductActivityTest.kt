/*
 * Tests brand-scoped product search in two ways: through the screen and through the view model
 * alone. The screen is reached by resolving a brand search link and is launched with
 * ActivityScenario. That test types a query, presses the search button, waits for results from the
 * class's local server, then checks a product tap and a query that matches nothing. The view model
 * test points at a server that was started and stopped at once, so a search there has to end in
 * error. waitFor drains the main looper until its condition holds or 30 seconds pass.
 */
package kr.co.dralero.valrazo.presentation.brand

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivity
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandSearchProductViewModel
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
class BrandSearchProductActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBrandSearchLinkFindsTheBrandsMatchingProductsAndSaysWhenNoneMatch() {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The link carries brand_id and brand_name as query parameters. The started Intent is
        // captured from the host, which is closed before the screen is launched.
        app.linkHandler.openLink(host.get(), "beautyapp.link://brand_search_product?brand_id=3&brand_name=Cedar")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(BrandSearchProductActivity::class.java.name, intent.component?.className)

        ActivityScenario.launch<BrandSearchProductActivity>(intent).use { scenario ->
            rule.onNode(hasSetTextAction()).performTextReplacement("serum")
            rule.onNodeWithContentDescription("Search").performClick()
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Cedar Bright Serum", substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Only the brand's products: Blue Hydra Serum is another brand's.
            rule.onNodeWithText("Blue Hydra Serum", substring = true).assertDoesNotExist()

            rule.onNodeWithText("Cedar Bright Serum", substring = true).performClick()
            rule.waitForIdle()
            // The tapped result starts a screen whose Intent carries product_id 5, Cedar Bright
            // Serum's id on the local server. The default of 0 makes a missing extra fail the
            // check.
            scenario.onActivity { assertEquals(5, shadowOf(it).nextStartedActivity.getIntExtra("product_id", 0)) }

            rule.onNode(hasSetTextAction()).performTextReplacement("lipstick")
            rule.onNodeWithContentDescription("Search").performClick()
            // The no-match message is matched by substring and includes Cedar, the brand_name
            // passed in the link.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("No Cedar products match", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aBlankKeywordSearchesNothingAndAFailedSearchIsNoEmptyResult() {
        // Starting and then stopping a server leaves a base URL where nothing listens, so requests
        // get a connection error instead of data.
        val stopped = LocalServer.start(0).also { it.stop() }
        val viewModel = BrandSearchProductViewModel(ApiClient.apiService(stopped.baseUrl()))
        viewModel.setBrandId(3)
        viewModel.onQueryChange("   ")
        viewModel.search(fromKeyboard = true)
        // A whitespace-only query neither starts loading nor marks a search as done. This is
        // checked right after search returns, with no waiting.
        assertFalse(viewModel.uiState.value.isLoading || viewModel.uiState.value.isSearched)

        viewModel.onQueryChange("serum")
        viewModel.search(fromKeyboard = true)
        waitFor { !viewModel.uiState.value.isLoading }
        assertTrue(viewModel.uiState.value.isError)
        // isError and isEmpty are kept apart, so a failed request does not also show the no-match
        // state.
        assertFalse(viewModel.uiState.value.isEmpty)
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
