/*
 * Checks the ingredient tab of ProductDetailActivity, an IngredientFragment in
 * pd_ingredient_container built from plain Android views. open launches by product id, waits for
 * the product's name in Compose, then selects tab index 1 of pd_tabs; the tab's texts are read by
 * walking its view tree, and textView finds a view by its exact text so it can be clicked. Taps
 * open the sub-product sheet, the guide sheet and, for goods, ProductSelectBottomSheet, each found
 * afterwards through a fragment manager. The last test drives the fragment's view model directly
 * to see what a failed load leaves in its state, and a LocalServer started once per class answers
 * every request.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.material.tabs.TabLayout
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.IngredientFragment
import kr.co.dralero.valrazo.presentation.productdetail.view.review.ingredient.SubProductBottomSheet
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
import org.robolectric.shadows.ShadowLooper

/** The product detail's ingredient tab: each sub-product's ingredients, the sub-product sheet, the help sheet. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailIngredientTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The screen of the running test, read by tab() and the helpers; a test that opens a second
     * screen closes the first itself.
     */
    private var scenario: ActivityScenario<ProductDetailActivity>? = null

    @After
    fun closeScreen() {
        scenario?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(productId: Int, name: String) {
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().create(context, productId, null, null, false))
        rule.waitUntil(30_000) { rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        scenario!!.onActivity {
            // Index 1 is the ingredient tab; after selecting it the fragment's view must be shown,
            // or GONE for a product without the tab such as a food.
            it.findViewById<TabLayout>(R.id.pd_tabs).getTabAt(1)!!.select()
            assertTrue(tab().requireView().isShown || tab().requireView().visibility == View.GONE)
        }
    }

    /**
     * Looked up on each call, so it returns the fragment in the container now, even after a screen
     * change; the cast fails the test if another fragment sits there.
     */
    private fun tab(): IngredientFragment {
        lateinit var fragment: IngredientFragment
        scenario!!.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.pd_ingredient_container) as IngredientFragment }
        return fragment
    }

    /**
     * Collects every TextView depth-first in child order, shown or not, so an assertFalse below
     * means the text is nowhere in the tab's tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Passes only once one TextView's whole text equals text; parts of a text do not count.
     */
    private fun waitForTab(text: String) = rule.waitUntil(30_000) { texts(tab().requireView()).contains(text) }

    /**
     * Returns the first TextView, depth-first, whose whole text equals text; a leaf that does not
     * match has no children, so firstNotNullOf throws there, runCatching turns that branch into
     * null, and at the top a text found nowhere throws and fails the caller.
     */
    private fun textView(root: View, text: String): TextView =
        if (root is TextView && root.text.toString() == text) root
        else (0 until ((root as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { textView((root as ViewGroup).getChildAt(it), text) }.getOrNull() }

    @Test
    fun aSetShowsEachSubProductsIngredientsPickedInTheSheet() {
        open(4, "Blue Daily Sunscreen")
        // The refill is picked first; its label ending in ▾ is what opens the sub-product sheet.
        waitForTab("Blue Daily Sunscreen refill ▾")
        val refill = texts(tab().requireView())
        assertTrue(refill.contains("3 ingredients"))
        assertTrue(refill.contains("Zinc Oxide · EWG 2"))
        // Alcohol belongs only to the main product's list, as the checks after the switch show.
        assertFalse(refill.contains("Alcohol · EWG 4"))

        scenario!!.onActivity { textView(tab().requireView(), "Blue Daily Sunscreen refill ▾").performClick() }
        // waitForIdle lets the sheet's fragment transaction run before the sheet is looked up.
        rule.waitForIdle()
        // single() fails unless exactly one such sheet was added.
        val sheet = tab().childFragmentManager.fragments.filterIsInstance<SubProductBottomSheet>().single()
        scenario!!.onActivity { textView(sheet.requireView(), "Blue Daily Sunscreen").performClick() }
        waitForTab("Blue Daily Sunscreen ▾")
        val main = texts(tab().requireView())
        assertTrue(main.contains("4 ingredients"))
        assertTrue(main.contains("Alcohol · EWG 4"))

        scenario!!.onActivity { textView(tab().requireView(), "Ingredient guide").performClick() }
        rule.waitForIdle()
        // The guide sheet is checked by being added, not by its texts.
        assertTrue(tab().ingredientInfoSheet.isAdded)
    }

    @Test
    fun goodsOfSeveralProductsShowThePickedProductsIngredients() {
        // The goods' products are the signed-in user's view: a user signs up first.
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"ingredients@example.com","nickname":"ingredients"}""".toRequestBody("application/json".toMediaType())).build()
        // Blocking sign-up call; the data object gives the userId and token stored as the current
        // user below.
        val answer = OkHttpClient().newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        UserRepositoryImpl(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "ingredients", sessionId = answer["token"].asString))
        // Goods 102 opens through createWithOptions, by goods id.
        scenario = ActivityScenario.launch(ProductDetailActivity.ProductDetailIntentFactory().createWithOptions(context, 102, null, null, false))
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Aloe Soothing Toner").fetchSemanticsNodes().isNotEmpty() }
        scenario!!.onActivity { it.findViewById<TabLayout>(R.id.pd_tabs).getTabAt(1)!!.select() }
        // Ceramide NP belongs to the product shown first.
        waitForTab("Ceramide NP · EWG 1")
        // The picker's label is searched from the window's decor view, outside the ingredient
        // fragment.
        scenario!!.onActivity { textView(it.window.decorView, "Pick a product of the goods").performClick() }
        rule.waitForIdle()
        lateinit var sheet: ProductSelectBottomSheet
        scenario!!.onActivity {
            sheet = it.supportFragmentManager.findFragmentByTag("ProductSelectBottomSheet") as ProductSelectBottomSheet
            // The list is measured and laid out by hand at 1000 by 2000 so its rows exist as child
            // views before the text is searched.
            sheet.binding.goodsList.run { measure(0, 0); layout(0, 0, 1000, 2000) }
            textView(sheet.binding.goodsList, "Aloe Soothing Toner").performClick()
        }
        waitForTab("Panthenol · EWG 1")
        // The earlier product's ingredient is gone, so the pick replaced the list rather than
        // adding to it.
        assertFalse(texts(tab().requireView()).contains("Ceramide NP · EWG 1"))
    }

    @Test
    fun aProductWithoutSubProductsListsItsOwnAndAFoodHidesTheTab() {
        open(3, "Blue Hydra Serum")
        waitForTab("4 ingredients")
        val serum = texts(tab().requireView())
        assertTrue(serum.contains("Fragrance · EWG 8"))
        // No label ends in ▾, so no sub-product picker is offered.
        assertFalse(serum.any { it.endsWith("▾") })
        scenario!!.close()

        open(11, "Vita Omega 3")
        // For a food the tab's view turns GONE once the product is in.
        rule.waitUntil(30_000) { tab().requireView().visibility == View.GONE }
    }

    @Test
    fun aFailedLoadLeavesTheTabEmpty() {
        open(3, "Blue Hydra Serum")
        waitForTab("4 ingredients")
        // The view model is taken once and driven directly, without the tab's controls.
        val viewModel = tab().ingredientViewModel
        scenario!!.onActivity { viewModel.loadProduct(9999) }
        // Idling the main looper on each poll delivers the server's answer; a set eventLiveData
        // value is what ends the wait.
        rule.waitUntil(30_000) { ShadowLooper.idleMainLooper(); viewModel.eventLiveData.value != null }
        // After the failure the state holds productId 0 and no summaries.
        assertEquals(0, viewModel.state.value!!.productId)
        assertTrue(viewModel.state.value!!.summaries.isEmpty())
        // No text in the tab's tree mentions EWG after the failed load.
        assertFalse(texts(tab().requireView()).any { it.contains("EWG") })
    }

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
