/*
 * Drives the home tab and the recommendation hub under Robolectric against one local server shared
 * by the class, and also drives a hub view model against an address that does not answer. Before
 * each test a user is stored and the two section flags are written as "true" into Remote Config's
 * defaults map by reflection; after each test they are removed and the main looper is drained. The
 * first test finds sections by their Compose semantics text, taps products and the section's more
 * button, and checks the intents each tap starts. The second follows a recommendation_hub link
 * through the app's link handler into the hub, and the third walks the view model through error,
 * retry and loading.
 */
package kr.co.dralero.valrazo.presentation.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.main.view.MainActivity
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import kr.co.dralero.valrazo.presentation.recommendation.view.RecommendationHerbActivity
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationUiState
import kr.co.dralero.valrazo.presentation.recommendation.viewmodel.RecommendationViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's sections, as the main screen shows them on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The sections' Remote Config flags, on as the local server's values turn them on (set here too, before the app's fetch ends). */
    private val flags = listOf("show_recommend_home_suggestion", "show_recommend_home_shopping")

    /**
     * Reads the declared field named defaults from the FirebaseRemoteConfig singleton by
     * reflection and returns that map object itself, so writes through it change the instance's
     * map in place. The cast to a String map is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remoteValues() = FirebaseRemoteConfig::class.java.getDeclaredField("defaults")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as HashMap<String, String>

    @Before
    fun signIn() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2("1", nickname = "mint"))
        // Written again before every test, because flagsOff removed them after the previous one.
        flags.forEach { remoteValues()[it] = "true" }
    }

    @After
    fun flagsOff() {
        // Removes the keys instead of writing "false", so nothing this class set stays in the map
        // for later classes.
        flags.forEach { remoteValues().remove(it) }
    }

    /**
     * Same walk as the tap helper: Compose roots go to semantics, view groups recurse, and other
     * views give no text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the clickable node whose texts hold [text]. */
    private fun tap(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> tap(view.semanticsOwner.rootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Pre-order: an outer clickable node containing the text wins over any clickable node inside
     * it.
     */
    private fun tap(node: SemanticsNode, text: String): Boolean {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null && texts(node).any { it.contains(text) }) return click()
        return node.children.any { tap(it, text) }
    }

    /**
     * Polls every 20 ms for at most 30 s and returns quietly on timeout, leaving the next
     * assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theHomeTabShowsThePopularProductsAndTodaysSpecialPriceAndATapOpensOne() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                // Waits only for the heading; the subtitle is expected to be present in the same
                // pass once the section has loaded.
                idleUntil { texts(root).contains("Popular now") }
                assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Popular now", "Most loved this week")))
                // The best rated product of the seed leads the section.
                assertTrue(tap(root, "Blue Hydra Serum"))
                val detail = shadowOf(activity).nextStartedActivity
                assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
                assertEquals(3, detail.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
                // Today's special price: the goods with the biggest discounts; a tap opens the goods.
                idleUntil { texts(root).contains("Today's special price") }
                // Scoped to the section's own view by id, so a same-named item elsewhere on the
                // home tab is not tapped first.
                assertTrue(tap(activity.findViewById(R.id.home_section_today_special_price), "Vita Collagen Set"))
                // Goods carry EXTRA_GOODS_ID rather than a product id; 112 is the id the seed
                // gives the tapped goods.
                assertEquals(112, shadowOf(activity).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_GOODS_ID, 0))
                // The section shows its first six; its "more" opens the hub of its inventory.
                assertTrue(tap(root, "더보기"))
                val hub = shadowOf(activity).nextStartedActivity
                assertEquals(RecommendationHerbActivity::class.java.name, hub.component?.className)
                assertEquals("home-suggestion", hub.getStringExtra(RecommendationHerbActivity.EXTRA_INVENTORY_CODE))
            }
        }
    }

    @Test
    fun theRecommendationHubLinkExploresTheInventorysProducts() {
        // The link handler is reached through the application object, so this test does not pass
        // through MainActivity.
        val app = ApplicationProvider.getApplicationContext<ValraZo>()
        // A host activity is built only to give handleIntentLink an activity to start from; it is
        // closed once the started intent has been taken.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        app.linkHandler.handleIntentLink(host.get(), Intent(Intent.ACTION_VIEW, Uri.parse("beautyapp.link://recommendation_hub?inventory_code=home_shopping")), User2("1"))
        val intent = shadowOf(app).nextStartedActivity
        host.close()
        // The hub is built from the exact intent the link produced, so its extras are the ones the
        // handler set.
        Robolectric.buildActivity(RecommendationHerbActivity::class.java, intent).setup().use { hub ->
            val root = hub.get().window.decorView
            idleUntil { texts(root).contains("Today's special price") }
            // Goods only, biggest discount first.
            val names = texts(root)
            // endsWith matches names shown with text before them. The index comparison checks the
            // serum appears above the toner.
            assertTrue(names.toString(), names.indexOfFirst { it.endsWith("Blue Hydra Serum") } < names.indexOfFirst { it.endsWith("Cedar Calm Toner") })
            // A seed product that is not goods must not appear in this goods-only list.
            assertTrue(names.none { it.endsWith("Cedar Bright Serum") })
            assertTrue(tap(root, "Blue Hydra Serum"))
            assertEquals(3, shadowOf(hub.get()).nextStartedActivity.getIntExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, 0))
            // Runs the hub through pause, stop and destroy while still inside the block.
            hub.pause().stop().destroy()
        }
        // Drains work queued by destroying the hub.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHubThatCannotLoadOffersARetry() {
        // A server that does not answer: the first page fails, and so does a retry.
        val viewModel = RecommendationViewModel(ApiClient.apiService("http://127.0.0.1:9/"))
        // Starts loading the inventory's product list. Nothing answers at that address, so the
        // request fails.
        viewModel.load("home-suggestion", null, null, "product")
        idleUntil { viewModel.uiState.value == RecommendationUiState.Error }
        assertEquals(RecommendationUiState.Error, viewModel.uiState.value)
        viewModel.retry()
        // Checked right after retry with no looper pump, so retry must switch to Loading
        // synchronously, before its request runs.
        assertEquals(RecommendationUiState.Loading, viewModel.uiState.value)
        idleUntil { viewModel.uiState.value == RecommendationUiState.Error }
        // A second failure returns to Error, so retry can be offered again.
        assertEquals(RecommendationUiState.Error, viewModel.uiState.value)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any test launches the app, so the app's client is built against this
            // server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
