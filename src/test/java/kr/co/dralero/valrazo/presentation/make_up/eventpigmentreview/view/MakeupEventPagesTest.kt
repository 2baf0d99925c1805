/*
 * Checks two web screens as a signed-up member. The member is made through the local server's HTTP
 * API and stored in the app's shared preferences. Two giveaway entries of different kinds are
 * posted, then EventPigmentReviewActivity and MakeupGiveawayActivity are launched in turn. For
 * each screen, loaded pumps the main looper until its web view reports a loaded URL. The test then
 * fetches that URL with the member's token and checks the page text. The companion starts one
 * server for the whole class and sets its base URL before any screen starts.
 */
package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view

import android.content.Context
import org.junit.After
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colour review event's and the giveaway's pages, as the component joins them, on the local server. */
@RunWith(RobolectricTestRunner::class)
class MakeupEventPagesTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Robolectric's application context, used for the member's shared preferences and for the
     * launch intents.
     */
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Sends a blocking request and returns the raw body. A path starting with "http" is used as it
     * stands, so the absolute URL read back from a web view can be fetched again. A null body
     * sends none, as GET needs, and a null token adds no Authorization header.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): String {
        val request = Request.Builder().url(if (path.startsWith("http")) path else server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        // OkHttp hands back non-2xx answers as well, so the body text is returned whatever the
        // status; use closes the response.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met in child order, or
     * null when the tree has none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The url that the screen's web view loaded. */
    private fun loaded(scenario: ActivityScenario<*>): String {
        // Each turn runs the main looper's pending work, then reads the shadow web view's last
        // loaded URL; url stays null until a web view exists and has loaded something.
        var url: String? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (url == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { url = webView(it.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl } }
        }
        // If nothing loads within 30 seconds the loop ends with url still null, and the !! fails
        // the test.
        return url!!
    }

    @Test
    fun theEventPageShowsTheGuideAndTheGiveawayPageTheMembersEntriesOfItsKind() {
        // Signs a new member up and keeps the answer's data object, whose token and userId are
        // used below.
        val answer = JsonParser.parseString(call("POST", "auth/signup", null, """{"email":"shade@example.com","nickname":"shade"}"""))
            .asJsonObject["data"].asJsonObject
        val token = answer["token"].asString
        // Stores the member in the default shared preferences file (package name plus
        // "_preferences"), with the token as session id, so the launched screens run as this
        // member.
        UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "shade", sessionId = token))
        // Two entries for product 9, one of kind lip and one of kind eye; the lip confirm page
        // must count only the first.
        call("POST", "makeup/giveaway-records", token, """{"view":"lip","productId":9}""")
        call("POST", "makeup/giveaway-records", token, """{"view":"eye","productId":9}""")

        ActivityScenario.launch<EventPigmentReviewActivity>(Intent(app, EventPigmentReviewActivity::class.java)).use { scenario ->
            val url = loaded(scenario)
            assertEquals(server.baseUrl() + "makeup/giveaway", url)
            // The same URL is fetched over HTTP with the member's token, and its body is checked
            // as text.
            val page = call("GET", url, token)
            // The page body is the assertion message, so a failure prints it.
            assertTrue(page, page.contains("Take the photo in daylight") && page.contains("Your colour reviews: 0"))
        }

        // The kind "lip" given to the intent builder appears as the last path segment of the
        // loaded URL.
        ActivityScenario.launch<MakeupGiveawayActivity>(MakeupGiveawayActivity.IntentBuilder().create(app, "lip")).use { scenario ->
            val url = loaded(scenario)
            assertEquals(server.baseUrl() + "makeup/giveaway/confirm/lip", url)
            val page = call("GET", url, token)
            // Two entries were posted but only one is lip, so "1 entries (lip)" shows that the
            // page counts entries of its own kind.
            assertTrue(page, page.contains("1 entries (lip)"))
        }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server serves every test in the class, and its base URL is set under
            // ApiClient.BASE_URL_PROPERTY before any screen starts.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
