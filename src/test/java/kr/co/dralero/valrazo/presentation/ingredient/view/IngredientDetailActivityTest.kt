/*
 * Drives the ingredient detail screen end to end against a LocalServer that is started once for
 * the class and whose address reaches ApiClient through a system property. Each test launches
 * screens with ActivityScenario and records them in scenarios so that closeScreens closes them.
 * Because data arrives over real HTTP, the tests poll the main looper until the expected text
 * appears. Text is read by walking the decor view's tree, clicks go through views or Compose
 * nodes, and started intents are taken from Robolectric's shadow activity. The cases are the route
 * from the product detail, the three tabs, the info page, recreation, a sub-product and an unknown
 * product.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.view.ProductDetailActivity
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The ingredient detail as the app opens it from the product detail, on the local server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class IngredientDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every launched scenario goes here, whatever its activity type, so that closeScreens can
     * release all of them after each test.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        // Idling after the closes runs any main-thread work they left queued, so none of it spills
        // into the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls done() for up to 30 seconds. Between checks it idles the paused main looper and sleeps
     * 20 ms so network threads can post their results. On timeout it returns without failing, and
     * the caller's next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first list of the text of every TextView under view, in child order. TextView
     * subclasses count too, and views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the ingredient detail from [intent] and waits until its shown tab lists [shown]. */
    private fun open(intent: Intent, shown: String): ActivityScenario<IngredientDetailActivity> {
        val scenario = ActivityScenario.launch<IngredientDetailActivity>(intent).also { scenarios += it }
        // The wait matches by substring, so a row such as "Panthenol  ·  EWG 1" satisfies a wait
        // for "Panthenol".
        idleUntil { shownTexts(scenario).any { it.contains(shown) } }
        return scenario
    }

    private fun shownTexts(scenario: ActivityScenario<IngredientDetailActivity>): List<String> {
        var shown = emptyList<String>()
        // onActivity runs the block on the main thread with the live activity, so the result is
        // carried out through a local var.
        scenario.onActivity { shown = texts(it.window.decorView) }
        return shown
    }

    private fun selectTab(scenario: ActivityScenario<IngredientDetailActivity>, position: Int) {
        // Positions are 0-based: the tests select 1 and then 2 after reading the first tab. The !!
        // fails the test if the tab does not exist.
        scenario.onActivity { it.findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select() }
    }

    @Test
    fun theProductDetailsIngredientsOpenTheirSafetyPurposeAndSkinTypeTabs() {
        // The product detail is Compose content, so its readiness is awaited through
        // rule.waitUntil on semantics nodes. The empty compose rule attaches to activities
        // launched separately like this one.
        val product = ActivityScenario.launch<ProductDetailActivity>(ProductDetailActivity.ProductDetailIntentFactory().create(context, 1, null, null, false))
        scenarios += product
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Ingredients").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo brings the node on screen before the click. Robolectric records the
        // activity that the click starts without running it, so the intent is fetched here and
        // launched by hand afterwards.
        rule.onNodeWithText("Ingredients").performScrollTo().performClick()
        var next: Intent? = null
        product.onActivity { next = shadowOf(it).nextStartedActivity }
        assertEquals(IngredientDetailActivity::class.java.name, next!!.component!!.className)

        // The recorded intent is relaunched as the detail screen, and the first tab's texts are
        // read once the first ingredient name shows.
        val detail = open(next!!, "Aloe Barbadensis Leaf Extract")
        val safety = shownTexts(detail)
        // List.contains compares whole strings, so the count, the spacing and the two spaces
        // around the middle dot must all match exactly.
        assertTrue(safety.contains("Low hazard (EWG 1-2): 4"))
        assertTrue(safety.contains("Aloe Barbadensis Leaf Extract  ·  EWG 1"))
        var similar: Intent? = null
        // The row lookup, the click and the read of the started intent all run in one onActivity
        // block, so the intent comes from the same activity right after the click.
        detail.onActivity { rowOf(it.window.decorView, "Products with similar ingredients")!!.performClick(); similar = shadowOf(it).nextStartedActivity }
        assertEquals(IngredientSearchResultActivity::class.java.name, similar!!.component!!.className)
        // Product id 1, from the product detail launch, must be passed on to the search as
        // extra_product_id; 0 is only the default when the extra is missing.
        assertEquals(1, similar!!.getIntExtra("extra_product_id", 0))

        selectTab(detail, 1)
        // Tab content loads asynchronously, so the test waits on one known label and then checks
        // the rest.
        idleUntil { shownTexts(detail).contains("soothing (2)") }
        assertTrue(shownTexts(detail).containsAll(listOf("soothing (2)", "moisturizing (1)", "solvent (1)")))

        selectTab(detail, 2)
        idleUntil { shownTexts(detail).contains("sensitive") }
        assertTrue(shownTexts(detail).containsAll(listOf("sensitive", "Good for this skin type: 2", "dry")))
    }

    @Test
    fun anIngredientOfATabOpensItsInformationPage() {
        // Opens the detail for product 1 directly through IntentFactory, not through the product
        // detail.
        val detail = open(IngredientDetailActivity.IntentFactory().create(context, 1, null, null, true), "Panthenol")
        var info: Intent? = null
        detail.onActivity { activity ->
            rowOf(activity.window.decorView, "Panthenol  ·  EWG 1")!!.performClick()
            info = shadowOf(activity).nextStartedActivity
        }
        assertEquals(IngredientInfoWebActivity::class.java.name, info!!.component!!.className)

        // The info intent is launched as its own scenario. The loaded URL exists only after the
        // page has added its WebView and loaded it, so the wait polls lastLoadedUrl on
        // Robolectric's WebView shadow.
        val page = ActivityScenario.launch<IngredientInfoWebActivity>(info).also { scenarios += it }
        var loaded: String? = null
        rule.waitUntil(30_000) {
            page.onActivity { loaded = webViewOf(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
            loaded != null
        }
        // The clicked Panthenol row leads to ingredient 9, and the address must be built on the
        // server's base URL.
        assertEquals(server.baseUrl() + "ingredients/9/info", loaded)
        // Robolectric's WebView renders nothing, so the same URL is fetched again with a plain
        // OkHttp client to inspect its HTML.
        val html = OkHttpClient().newCall(Request.Builder().url(loaded!!).build()).execute().use { it.body!!.string() }
        assertTrue(html.contains("<h1>Panthenol</h1>") && html.contains("sensitive: good") && html.contains("Aloe Soothing Toner"))
        // The page must not list every product: this one is expected to be absent from Panthenol's
        // page.
        assertFalse(html.contains("Blue Hydra Serum"))
    }

    @Test
    fun aRecreatedScreenShowsItsTabsAgain() {
        val detail = open(IngredientDetailActivity.IntentFactory().create(context, 1, null, null, true), "Panthenol")
        // recreate destroys and rebuilds the activity in the same scenario. The wait then requires
        // the tab rows to come back.
        detail.recreate()
        idleUntil { shownTexts(detail).contains("Panthenol  ·  EWG 1") }
        assertTrue(shownTexts(detail).contains("Panthenol  ·  EWG 1"))
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null when there
     * is none. Unlike texts, it matches the full text, not a substring.
     */
    private fun rowOf(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowOf(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * First WebView found depth-first, or null while the page has not yet added one.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aSubProductShowsItsOwnIngredientsAndAHighGradeIsACaution() {
        val factory = IngredientDetailActivity.IntentFactory()
        // Product 4, opened with 1 as its second argument, is the sub-product named in the test.
        // It must show its own list, so no row may start with "Alcohol".
        val refill = open(factory.create(context, 4, 1, null, true), "Zinc Oxide")
        assertFalse(shownTexts(refill).any { it.startsWith("Alcohol") })

        val toner = open(factory.create(context, 3, null, null, true), "Fragrance")
        // In product 3's safety summary, grades 7 to 10 count as high hazard, and exactly one such
        // ingredient is expected.
        assertTrue(shownTexts(toner).contains("High hazard (EWG 7-10): 1"))
    }

    @Test
    fun anUnknownProductShowsTheErrorAndClosesOnOk() {
        // Product 999 is not in the server's catalogue. No text can be awaited, so the test waits
        // for the latest dialog to be showing.
        val scenario = ActivityScenario.launch<IngredientDetailActivity>(IngredientDetailActivity.IntentFactory().create(context, 999, null, null, true))
        scenarios += scenario
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's click should finish the activity. Idling lets it run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Set before any screen launches, as the comment above requires.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps later test classes from inheriting this server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
