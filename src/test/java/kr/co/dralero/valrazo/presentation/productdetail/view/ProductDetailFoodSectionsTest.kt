/*
 * Checks a food's product detail: its functional-material section, hosted as a fragment in
 * pd_functional_material_container, the list screen that section opens, and whether the food
 * comparison banner shows. Each product screen is launched by product id and kept in scenarios,
 * which closeScreens closes after every test; a test that opens a second screen first removes and
 * closes the earlier one itself. The material section is plain Android views, so materialTexts
 * walks the fragment's view tree for shown TextViews, while the banner and the list screen are
 * found as Compose text through the rule. A LocalServer started once per class answers every
 * request, and its base URL is set, then cleared, as a system property.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.inner_beauty.food.view.FunctionalMaterialListActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A food's product detail: its functional materials (FunctionalMaterialFragment) and the list of them all; the food comparison's banner (ProductActionFragment). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFoodSectionsTest {
    /**
     * Finds Compose nodes of any launched activity; it launches nothing itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every scenario a test opens, in launch order, so index 0 is the earliest screen still open.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Launches a product detail by product id through create and records it for teardown.
     */
    private fun open(id: Int) = ActivityScenario.launch<ProductDetailActivity>(
        ProductDetailActivity.ProductDetailIntentFactory().create(context, id, null, null, false)).also { scenarios += it }

    /** The materials section's shown texts, once [done] holds for them (30 s for the server's answers). */
    private fun materialTexts(detail: ActivityScenario<ProductDetailActivity>, done: (List<String>, ProductDetailActivity) -> Boolean): List<String> {
        // Keeps the texts of the latest check, so after the wait the caller gets the texts that
        // made done hold.
        var texts = emptyList<String>()
        rule.waitUntil(30_000) {
            var held = false
            detail.onActivity { activity ->
                val section = activity.supportFragmentManager.findFragmentById(R.id.pd_functional_material_container)?.view
                val shown = mutableListOf<String>()
                // Depth-first in child order, so the list follows the tree's order; a Button is a
                // TextView, so its label counts too, and views not shown are left out.
                fun walk(view: View) {
                    if (view is TextView && view.isShown) shown += view.text.toString()
                    if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
                }
                section?.let(::walk)
                texts = shown
                // A missing fragment view never counts as done; done also gets the activity so a
                // caller can wait on its view models instead of texts.
                held = section != null && done(shown, activity)
            }
            held
        }
        return texts
    }

    @Test
    fun aFoodShowsFourMaterialsAndTheListShowsThemAll() {
        val detail = open(12)
        // Waits for both the all-materials label and Vitamin E before the texts are read.
        val texts = materialTexts(detail) { shown, _ -> "All 5 functional materials" in shown && "Vitamin E" in shown }
        // drop(1) skips the section title, Functional materials in the next test, leaving the
        // first material's name, amount and note.
        assertEquals(listOf("Collagen peptide", "1000 mg", "Helps skin keep its moisture"), texts.drop(1).take(3))
        // Biotin shows only in the full list, not in the section.
        assertFalse(texts.any { it.contains("Biotin") })
        var list: Intent? = null
        // performClick starts the list at once here, so nextStartedActivity is read in the same
        // block without a wait.
        detail.onActivity { it.findViewById<Button>(R.id.functional_material_all).performClick(); list = shadowOf(it).nextStartedActivity }
        assertEquals(FunctionalMaterialListActivity::class.java.name, list!!.component!!.className)

        // The list screen is launched from the very intent the button started, so it gets the same
        // extras.
        scenarios += ActivityScenario.launch<FunctionalMaterialListActivity>(list)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Biotin").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Helps the body use energy").assertExists()
        rule.onNodeWithText("30 ug").assertExists()
    }

    @Test
    fun fourOrFewerMaterialsHaveNoListButtonAndACosmeticNoSection() {
        val few = open(11)
        val texts = materialTexts(few) { shown, _ -> "Vitamin D" in shown }
        // Here take(3) starts with the title, then the first material's name and amount.
        assertEquals(listOf("Functional materials", "EPA and DHA", "600 mg"), texts.take(3))
        // With four or fewer materials all fit in the section, so the list button is GONE.
        few.onActivity { assertEquals(View.GONE, it.findViewById<Button>(R.id.functional_material_all).visibility) }
        // Closes the food's screen so the cosmetic's is the only one open.
        scenarios.removeAt(0).close()

        // A cosmetic: the detail loads and the section stays hidden.
        val cosmetic = open(1)
        // A cosmetic never shows a material text, so the wait is on both view models holding a
        // value and done ignores the texts.
        materialTexts(cosmetic) { _, activity -> activity.viewModel.productDetailLiveDataReadOnly.value != null && activity.materialsViewModel.materials.value != null }
        cosmetic.onActivity {
            assertEquals(View.GONE, it.supportFragmentManager.findFragmentById(R.id.pd_functional_material_container)!!.requireView().visibility)
        }
    }

    @Test
    fun aFoodShowsTheFoodComparisonBannerAndACosmeticDoesNot() {
        open(11)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Compare foods side by side").fetchSemanticsNodes().isNotEmpty() }
        // The food's screen is closed so the banner check below sees only the cosmetic.
        scenarios.removeAt(0).close()
        val cosmetic = open(1)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Add to compare").fetchSemanticsNodes().isNotEmpty() }
        // The cosmetic's compare box is on, yet the food banner is absent.
        cosmetic.onActivity { assertEquals(true, it.viewModel.showCompare.value) }
        assertEquals(0, rule.onAllNodesWithText("Compare foods side by side").fetchSemanticsNodes().size)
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
            // Clearing the property keeps this class's server address out of later test classes.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
