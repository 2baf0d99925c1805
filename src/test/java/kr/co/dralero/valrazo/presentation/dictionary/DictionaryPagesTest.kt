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
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theAllergyPageListsTheAllergyGroupAndOpensAnIngredientsPage() {
        val page = ActivityScenario.launch<DICContentAllergyActivity>(Intent(context, DICContentAllergyActivity::class.java))
        scenarios += page
        var rows = emptyList<String>()
        idleUntil {
            page.onActivity { activity ->
                val list = activity.findViewById<ListView>(R.id.ingredients)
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
            assertEquals(6, info.getIntExtra("ingredient_id", 0))
            assertEquals("Fragrance", info.getStringExtra("ingredient_name"))
        }
    }

    @Test
    fun theEwgPageShowsTheGradeGuide() {
        val page = ActivityScenario.launch<DICContentEWGActivity>(DICContentEWGActivity.IntentFactory().create(context))
        scenarios += page
        page.onActivity { assertEquals(it.getString(R.string.ewg_grade_title), it.findViewById<android.widget.TextView>(R.id.example_picture).text.toString()) }
    }

    companion object {
        /** The app's network client takes the server's address when the app starts: the server starts first. */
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
