/*
 * Tests the similar-ingredient flow and a favourites link against a LocalServer shared by the
 * class. The ValraZo application's link handler routes URIs from a bare AppCompatActivity host,
 * and the started intent is read from the host's shadow. open() then launches that intent, polls
 * until a text appears and, when asked, taps a row and returns the intent of the screen it starts.
 * Other tests fetch the favourites page over HTTP with and without a sign-in cookie, check the
 * order of the similar products, and check the error text for an unknown product.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchResultActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The similar-ingredient search as the app opens it: its landing from the link, the similar products. */
@RunWith(RobolectricTestRunner::class)
class SimilarIngredientProductsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScreens() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the TextView views themselves, depth-first, so callers can both match their text and
     * click them.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens [intent] and waits until a text holding [shown] is on the screen; then taps [tap] if given and answers the screen it opens. */
    private fun open(intent: Intent, shown: String, tap: String? = null): Intent? {
        // Launched as a plain Activity so one helper serves whatever screen the intent names. The
        // scenario is kept so it can be closed and read later through scenarios.last().
        val scenario = ActivityScenario.launch<android.app.Activity>(intent).also { scenarios += it }
        var found: TextView? = null
        idleUntil {
            // Substring match; the first matching TextView in tree order wins.
            scenario.onActivity { found = texts(it.window.decorView).firstOrNull { t -> t.text.contains(shown) } }
            found != null
        }
        // idleUntil gives up silently after 30 seconds, so this assertion reports which text never
        // appeared.
        assertTrue("'$shown' is shown", found != null)
        // Without tap the helper stops here and returns null.
        tap ?: return null
        var next: Intent? = null
        scenario.onActivity { activity ->
            val row = texts(activity.window.decorView).first { it.text.contains(tap) }
            // first throws if no text contains tap. When the TextView has no listener of its own,
            // the click goes to its direct parent, which covers rows whose container holds the
            // listener.
            if (row.hasOnClickListeners()) row.performClick() else (row.parent as View).performClick()
            // The started screen is recorded, not launched, and returned for the caller to
            // inspect.
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }

    @Test
    fun theLinkOpensTheLandingWhoseProductOpensTheSearchBySimilarIngredients() {
        // linkHandler belongs to the application instance; the host activity only supplies
        // something to start from.
        val links = ApplicationProvider.getApplicationContext<ValraZo>().linkHandler
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        links.routeUri(host, InternalLinkManager.LinkChannel.INTERNAL, Uri.parse("beautyapp://similar_ingredient_products"))
        val landing = shadowOf(host).nextStartedActivity
        assertEquals(SimilarIngredientEntranceActivity::class.java.name, landing.component!!.className)

        // The ingredient search's result by that product (IngredientSearchResultTest shows its products).
        val similar = open(landing, "Aloe Soothing Toner", tap = "Aloe Soothing Toner")!!
        // The same product name is both the text awaited on the landing and the row tapped. The
        // result must be the ingredient search for product 1.
        assertEquals(IngredientSearchResultActivity::class.java.name, similar.component!!.className)
        assertEquals(1, similar.getIntExtra("extra_product_id", 0))
    }

    @Test
    fun theFavouriteIngredientsLinkOpensTheUsersFoldersPage() {
        val links = ApplicationProvider.getApplicationContext<ValraZo>().linkHandler
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        links.routeUri(host, InternalLinkManager.LinkChannel.INTERNAL, Uri.parse("beautyapp://favorite_ingredients"))
        val page = shadowOf(host).nextStartedActivity
        // The opened screen carries its page address in intent_key_url, and that address must be
        // built on the server's base URL.
        val url = page.getStringExtra("intent_key_url")!!
        assertEquals(server.baseUrl() + "ingredient-favorites", url)

        val client = okhttp3.OkHttpClient()
        // RequestBody.create(null, ...) sends the JSON with no media type, so Content-Type is set
        // by a separate header.
        val signIn = okhttp3.Request.Builder().url(server.baseUrl() + "auth/signin")
            .post(okhttp3.RequestBody.create(null, """{"email":"tester@localhost","password":"test1234"}""")).header("Content-Type", "application/json").build()
        // The token is read from data.token of the sign-in answer.
        val token = client.newCall(signIn).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["token"].asString }
        // Local helper that fetches the page and sends a cookie named token only when a token is
        // given.
        fun html(token: String?) = client.newCall(okhttp3.Request.Builder().url(url).apply { token?.let { header("Cookie", "token=$it") } }.build())
            .execute().use { it.body!!.string() }
        // Signed in, the page must show the user's folder with its two ingredients in this exact
        // markup.
        assertTrue(html(token).contains("<h2>Soothing picks</h2><ul><li>Aloe Barbadensis Leaf Extract</li><li>Panthenol</li></ul>"))
        // With no cookie the same URL must answer with the sign-in prompt.
        assertTrue(html(null).contains("Sign-in required"))
    }

    @Test
    fun theMostSimilarProductComesFirstAndAnUnknownProductFails() {
        val factory = SimilarIngredientProductsActivity.IntentFactory()
        // Waits until any row holding "% similar" is on screen for product 1.
        open(factory.create(context, 1, null), "% similar")
        scenarios.last().onActivity { activity ->
            val rows = texts(activity.window.decorView).map { it.text.toString() }.filter { it.endsWith("% similar") }
            assertTrue(rows.first(), rows.first().contains("Aloe Barrier Cream · 60% similar"))
            // The number is cut out between the last "· " and "% similar", so "Aloe Barrier Cream
            // · 60% similar" gives 60. Screen order must equal a descending sort of these numbers,
            // and because sortedByDescending is stable, ties keep their order.
            assertEquals(rows, rows.sortedByDescending { it.substringAfterLast("· ").removeSuffix("% similar").trim().toInt() })
        }
        // Product 999 has nothing to load. open's own assertion on the error text is the only
        // check.
        open(factory.create(context, 999, null), "The products could not be loaded")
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
            // Clearing the property keeps later test classes from inheriting this server's
            // address.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
