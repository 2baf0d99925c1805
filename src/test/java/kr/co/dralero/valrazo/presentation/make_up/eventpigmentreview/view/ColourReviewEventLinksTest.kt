/*
 * Tests the colour review event page's intent link from ValraZoWebView into
 * MakeupGiveawayActivity, then the giveaway page loading its confirm url. The test signs up over
 * HTTP, stores that user with the token as session, records one giveaway entry and extracts the
 * intent link from the server's giveaway page. It then builds the event activity, polls until its
 * web view exists and hands it the link. The activity that link starts is built next, and the test
 * polls for its last loaded url. Finally the confirm page, fetched with the same token, is checked
 * for the single entry.
 */
package kr.co.dralero.valrazo.presentation.make_up.eventpigmentreview.view

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.view.ValraZoWebView
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colour review event's page links a member's giveaway entries (MakeupGiveawayActivity), as the app's web view opens an intent link. */
@RunWith(RobolectricTestRunner::class)
class ColourReviewEventLinksTest {

    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * A null body sends the method without a body, as for GET; the header is added only when a
     * token is given; the response body is returned as a string.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /**
     * Depth-first search that returns the first ValraZoWebView in the view tree, or null.
     */
    private fun webView(view: View): ValraZoWebView? = view as? ValraZoWebView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theEventPageOpensTheMembersColourReviewGiveawayEntries() {
        val answer = JsonParser.parseString(call("POST", "auth/signup", null, """{"email":"entrant@example.com","nickname":"entrant"}"""))
            .asJsonObject["data"].asJsonObject
        UserRepositoryImpl(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE), ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "entrant", sessionId = answer["token"].asString))
        val token = answer["token"].asString
        call("POST", "makeup/giveaway-records", token, """{"view":"lip","productId":9}""")
        val page = call("GET", "makeup/giveaway", token)
        // Captures the intent: href of the element with id giveaway; !! fails the test when the
        // page has no such link.
        val link = Regex("id=\"giveaway\" href=\"(intent:[^\"]+)\"").find(page)!!.groupValues[1]

        val event = Robolectric.buildActivity(EventPigmentReviewActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 30_000
        // The web view may be attached only after setup, so the loop polls for it for up to 30 s.
        while (webView(event.get().window.decorView) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Expects true, with the link handled by starting an activity rather than loaded as a
        // page.
        assertTrue(webView(event.get().window.decorView)!!.handleUrlLoading(link))
        val opened = shadowOf(event.get()).nextStartedActivity
        assertEquals(MakeupGiveawayActivity::class.java.name, opened.component?.className)
        // The event screen is destroyed before the giveaway screen is built from the intent it
        // started.
        event.pause().stop().destroy()

        // The giveaway page: the member's entries of every kind.
        val giveaway = Robolectric.buildActivity(MakeupGiveawayActivity::class.java, opened).setup()
        var url: String? = null
        val loaded = System.currentTimeMillis() + 30_000
        // Idles until the giveaway page's web view exists and has loaded a url, bounded at 30 s.
        while (url == null && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            url = webView(giveaway.get().window.decorView)?.let { shadowOf(it).lastLoadedUrl }
        }
        assertEquals(server.baseUrl() + "makeup/giveaway/confirm/", url)
        val entries = call("GET", "makeup/giveaway/confirm/", token)
        // Passes the page as the message so that a failure prints it; "1 entries" matches the
        // single record posted earlier.
        assertTrue(entries, entries.contains("1 entries</p>"))
        giveaway.pause().stop().destroy()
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
        }
    }
}
