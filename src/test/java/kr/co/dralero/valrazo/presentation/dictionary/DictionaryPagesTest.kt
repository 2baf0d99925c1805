/*
 * Exercises the ingredient dictionary and its pages against a local server started once for the
 * class. The server's address is set as a system property before any activity runs. Navigation is
 * checked by reading the intent each click records; the target screen is then launched from that
 * intent or from a plain one. Server-backed content is awaited with idleUntil, and texts finds
 * rows, buttons and the search field by walking the view tree. Every scenario is closed after each
 * test, and the main looper is idled.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivity
import kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivity
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ingredient dictionary's pages as the component makes them, on the local server's ingredients. */
@RunWith(RobolectricTestRunner::class)
class DictionaryPagesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls done, running queued main-looper work between checks and sleeping 20 ms so server
     * responses can arrive. At the 30-second deadline it returns without failing, which leaves the
     * report to the caller's assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first walk that returns every TextView in the tree. EditText is a TextView, so the
     * search field is included, which is how filterIsInstance finds it later.
     */
    private fun texts(view: android.view.View): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDictionaryOpensItsPagesAndFindsIngredientsByName() {
        val dictionary = ActivityScenario.launch<IngredientDictionaryActivity>(IngredientDictionaryActivity.IntentFactory().create(context))
        scenarios += dictionary
        dictionary.onActivity { activity ->
            texts(activity.window.decorView).first { it.text == activity.getString(R.string.ingredient_allergy) }.performClick()
            // nextStartedActivity consumes the recorded intent, so the following click's check
            // sees only its own start.
            assertEquals(DICContentAllergyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            texts(activity.window.decorView).first { it.text == activity.getString(R.string.ewg_grade) }.performClick()
            assertEquals(DICContentEWGActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // Typing "gly" starts a name search whose results come from the server, so they are
            // awaited below rather than read at once.
            texts(activity.window.decorView).filterIsInstance<android.widget.EditText>().single().setText("gly")
        }
        var rows = emptyList<String>()
        idleUntil {
            // The list may not exist yet; orEmpty then gives an empty list and the wait goes on.
            dictionary.onActivity { activity -> rows = activity.findViewById<ListView>(R.id.ingre_dic_search_result)?.let { list -> texts(list).map { it.text.toString() } }.orEmpty() }
            rows.isNotEmpty()
        }
        assertEquals(listOf("Glycerin · EWG 1"), rows)
        dictionary.onActivity { activity ->
            val list = activity.findViewById<ListView>(R.id.ingre_dic_search_result)
            // The id extra is read with a default of 0, so a missing extra cannot pass as the
            // expected 2.
            list.performItemClick(list.getChildAt(0), 0, 0)
            val info = shadowOf(activity).nextStartedActivity
            assertEquals(IngredientInfoWebActivity::class.java.name, info.component!!.className)
            assertEquals(2, info.getIntExtra("ingredient_id", 0))
            // A term with no match should empty the list and show the no-result container.
            texts(activity.window.decorView).filterIsInstance<android.widget.EditText>().single().setText("zzz")
        }
        var noResult = false
        idleUntil {
            dictionary.onActivity { noResult = it.findViewById<android.view.View>(R.id.ingre_dic_search_no_result_container).visibility == android.view.View.VISIBLE }
            noResult
        }
        assertTrue("no ingredient matches", noResult)
        dictionary.onActivity { activity -> assertEquals(emptyList<String>(), texts(activity.findViewById<ListView>(R.id.ingre_dic_search_result)).map { it.text.toString() }) }

        // A search with hits after it: the rows, and the no-result message is gone.
        dictionary.onActivity { texts(it.window.decorView).filterIsInstance<android.widget.EditText>().single().setText("gly") }
        rows = emptyList()
        idleUntil {
            dictionary.onActivity { activity -> rows = texts(activity.findViewById<ListView>(R.id.ingre_dic_search_result)).map { it.text.toString() } }
            rows.isNotEmpty()
        }
        assertEquals(listOf("Glycerin · EWG 1"), rows)
        // GONE is asserted, not INVISIBLE: once results are back, the no-result container must be
        // taken out of the layout.
        dictionary.onActivity { assertEquals(android.view.View.GONE, it.findViewById<android.view.View>(R.id.ingre_dic_search_no_result_container).visibility) }
    }

    @Test
    fun theAllergyPageListsTheAllergyGroupAndOpensAnIngredientsPage() {
        val page = ActivityScenario.launch<DICContentAllergyActivity>(Intent(context, DICContentAllergyActivity::class.java))
        scenarios += page
        var rows = emptyList<String>()
        idleUntil {
            page.onActivity { activity ->
                val list = activity.findViewById<ListView>(R.id.ingredients)
                // Rows are read from the adapter, not the row views. Only LegacyIngredientDto
                // items are kept, so the header item is skipped. With no adapter yet, the count is
                // 0 and the wait continues.
                rows = (0 until (list.adapter?.count ?: 0)).mapNotNull { list.adapter.getItem(it) as? kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto }.map { it.name }
            }
            rows.isNotEmpty()
        }
        assertEquals(listOf("Fragrance", "Alcohol"), rows)

        page.onActivity { activity ->
            val list = activity.findViewById<ListView>(R.id.ingredients)
            // Position 0 is the page's description header.
            list.performItemClick(null, 1, 0)
            val info = shadowOf(activity).nextStartedActivity
            assertEquals(IngredientInfoWebActivity::class.java.name, info.component!!.className)
            // Position 1 is the first listed ingredient, Fragrance; both its id and its name must
            // travel as extras.
            assertEquals(6, info.getIntExtra("ingredient_id", 0))
            assertEquals("Fragrance", info.getStringExtra("ingredient_name"))
        }
    }

    @Test
    fun theEwgPageShowsTheGradeGuide() {
        val page = ActivityScenario.launch<DICContentEWGActivity>(DICContentEWGActivity.IntentFactory().create(context))
        scenarios += page
        // Checked straight after launch, with no wait, unlike the server-backed pages.
        page.onActivity { assertEquals(it.getString(R.string.ewg_grade_title), it.findViewById<android.widget.TextView>(R.id.example_picture).text.toString()) }
    }

    @Test
    fun theFunctionalPageListsAGroupsIngredients() {
        val dictionary = ActivityScenario.launch<IngredientDictionaryActivity>(IngredientDictionaryActivity.IntentFactory().create(context))
        scenarios += dictionary
        dictionary.onActivity { activity ->
            texts(activity.window.decorView).first { it.text == activity.getString(R.string.functional_ingredient) }.performClick()
            assertEquals(DICContentCosmedicalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // Launched from a plain intent, because the recorded one was only compared by class name.
        val page = ActivityScenario.launch<DICContentCosmedicalActivity>(Intent(context, DICContentCosmedicalActivity::class.java))
        scenarios += page
        var list: Intent? = null
        page.onActivity { activity ->
            activity.findViewById<android.view.View>(R.id.ingr_sun).performClick()
            // The sunscreen group's tap records the group list's intent; it is kept so the list
            // can be launched from it with its selectedGroupTag extra.
            list = shadowOf(activity).nextStartedActivity
        }
        assertEquals("sunscreen", list!!.getStringExtra("selectedGroupTag"))
        val group = ActivityScenario.launch<DICContentIngrListActivity>(list!!)
        scenarios += group
        var rows = emptyList<String>()
        idleUntil {
            // All texts under the decor view are read. The single-row assertion below therefore
            // also requires that the screen shows no other text.
            group.onActivity { activity -> rows = texts(activity.window.decorView).map { it.text.toString() } }
            rows.isNotEmpty()
        }
        assertEquals(listOf("Zinc Oxide · EWG 2"), rows)
    }

    @Test
    fun theIngredientFilterHandsThePickedIngredientsBackOrShowsTheirProducts() {
        // The functional page asked for a filter (request code 801) opens the filter on the group.
        val page = ActivityScenario.launch<DICContentCosmedicalActivity>(Intent(context, DICContentCosmedicalActivity::class.java).putExtra("requestCode", 801))
        scenarios += page
        var filter: Intent? = null
        page.onActivity { activity ->
            activity.findViewById<android.view.View>(R.id.ingr_rh).performClick()
            filter = shadowOf(activity).nextStartedActivity
        }
        assertEquals("whitening", filter!!.getStringExtra("packGroupName"))
        // launchActivityForResult lets the test read the result code and data the filter sets when
        // it finishes.
        val forResult = ActivityScenario.launchActivityForResult<kr.co.dralero.valrazo.presentation.search.IngredientFilterActivity>(filter!!)
        scenarios += forResult
        // Used for both launches of the filter. It waits until Niacinamide from the whitening
        // group has loaded, then taps the apply button, found by its string.
        fun apply(scenario: ActivityScenario<kr.co.dralero.valrazo.presentation.search.IngredientFilterActivity>) {
            var loaded = false
            idleUntil {
                scenario.onActivity { loaded = (it.window.decorView as android.view.ViewGroup).let { root -> texts(root).any { t -> t.text == "Niacinamide" } } }
                loaded
            }
            scenario.onActivity { activity -> texts(activity.window.decorView).first { it.text == activity.getString(R.string.ingredient_filter_apply) }.performClick() }
        }
        apply(forResult)
        // When opened for a result, apply returns RESULT_OK with the picked names in
        // ingredientNames.
        assertEquals(android.app.Activity.RESULT_OK, forResult.result.resultCode)
        assertEquals("Niacinamide", forResult.result.resultData.getStringExtra("ingredientNames"))
        // Opened for no result, it shows the products that hold the picked ingredients.
        val alone = ActivityScenario.launch<kr.co.dralero.valrazo.presentation.search.IngredientFilterActivity>(filter!!)
        scenarios += alone
        // The same filter intent launched without a result: apply must start the search-result
        // screen instead.
        apply(alone)
        alone.onActivity { activity ->
            val result = shadowOf(activity).nextStartedActivity
            assertEquals(kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity::class.java.name, result.component!!.className)
        }
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class, and its address is set before any activity is launched.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property keeps this server's address out of later test classes run in
            // the same JVM.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
