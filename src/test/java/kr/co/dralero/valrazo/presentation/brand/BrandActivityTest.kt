/*
 * Drives the brand screen end to end in Robolectric. A link is resolved through the app's link
 * handler into an Intent, BrandActivity is launched with that Intent, and Compose semantics and
 * Robolectric shadows are queried against data from a local server. The web view's last loaded URL
 * is read from its shadow, then fetched again with OkHttp to check the page content. The companion
 * shares one server per class through the base URL system property, and every test idles the main
 * looper once its screens close.
 */
package kr.co.dralero.valrazo.presentation.brand

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.brand.view.BrandActivity
import kr.co.dralero.valrazo.presentation.brand.view.BrandSearchProductActivity
import kr.co.dralero.valrazo.presentation.brand.viewmodel.BrandViewModel
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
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

@RunWith(RobolectricTestRunner::class)
class BrandActivityTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The link is opened from a throwaway Hilt host only to capture the Intent the handler starts,
     * so the test can check its target and launch the screen itself. The host is closed once the
     * Intent is taken.
     */
    private fun open(link: String): android.content.Intent {
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.openLink(host.get(), link)
        return shadowOf(host.get()).nextStartedActivity.also { host.close() }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBrandLinkShowsTheBrandsPageAndItsSearchOpensTheBrandsProducts() {
        val intent = open("beautyapp.link://brand?id=3")
        assertEquals(BrandActivity::class.java.name, intent.component?.className)

        ActivityScenario.launch<BrandActivity>(intent).use { scenario ->
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Cedar & Co").fetchSemanticsNodes().isNotEmpty() }
            var url: String? = null
            // The web view is not a Compose node, so it is found by walking the activity's view
            // tree. The lambda reads the URL inside onActivity and returns whether one was found.
            rule.waitUntil(30_000) { scenario.onActivity { url = webViews(it.window.decorView).firstNotNullOfOrNull { v -> shadowOf(v).lastLoadedUrl } }; url != null }
            assertEquals(server.baseUrl() + "brands/3/page", url)
            // The shadow only records the URL, so the page is fetched directly to check what the
            // server returns for it.
            val page = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.string() }
            assertTrue(page, page.contains("Cedar Bright Serum"))

            // The top bar: back, the brand's name (the cart), share and search.
            rule.onAllNodes(hasClickAction()).assertCountEquals(4)[3].performClick()
            rule.waitForIdle()
            scenario.onActivity {
                val search = shadowOf(it).nextStartedActivity
                assertEquals(BrandSearchProductActivity::class.java.name, search.component?.className)
                // The default of 0 makes a missing extra fail the assertion instead of throwing.
                assertEquals(3, search.getIntExtra("brandId", 0))
            }
        }
    }

    @Test
    fun anUnknownBrandShowsNeitherShareNorSearch() {
        // Brand id 999 is one the local server has no brand for.
        ActivityScenario.launch<BrandActivity>(open("beautyapp.link://brand?id=999")).use { scenario ->
            var url: String? = null
            rule.waitUntil(30_000) { scenario.onActivity { url = webViews(it.window.decorView).firstNotNullOfOrNull { v -> shadowOf(v).lastLoadedUrl } }; url != null }
            // The brand's reading has ended (and found nothing).
            var loading = true
            // ViewModelProvider on the activity returns the instance the screen already uses, so
            // this loading flag reflects the screen's own load.
            rule.waitUntil(30_000) { scenario.onActivity { loading = ViewModelProvider(it)[BrandViewModel::class.java].loadingState.value.isLoading }; !loading }
            rule.waitForIdle()
            // Back and the (empty) name only: no share, no search.
            rule.onAllNodes(hasClickAction()).assertCountEquals(2)
        }
    }

    /**
     * Collects every WebView in the subtree depth-first; views that are neither a WebView nor a
     * ViewGroup add nothing.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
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
