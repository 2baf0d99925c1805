/*
 * Signs a member up on a local server with raw OkHttp calls and stores them as the app's signed-in
 * user. It then opens review 1, whose writer the test expects to be "tester", and follows the
 * writer's link to OtherUserReviewActivity. The intent is captured inside the first scenario and
 * launched in a second scenario after the first closes. On the writer's page the member follows,
 * then blocks. Each step is checked twice: on the views, and on the server through a direct call
 * made with the member's token. Views fill in asynchronously, so every check polls with idleUntil.
 */
package kr.co.dralero.valrazo.presentation.review

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A review's writer's page, opened from the review as the app opens it, on the local server. */
@RunWith(RobolectricTestRunner::class)
class OtherUserReviewActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Unlike a plain wait, the helper returns the condition's final value, so assertTrue reports a
     * timeout after 30 seconds of pumping the looper.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * A null body sends a request without one, and a null token sends no Authorization header. The
     * answer must be a JSON object. `use` closes the response after its body is read.
     */
    private fun call(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReaderOpensAWritersPageFromTheirReviewFollowsAndBlocksThem() {
        // The signup answer's data holds the new member's userId and token.
        val answer = call("POST", "auth/signup", null, """{"email":"fan@example.com","nickname":"fan"}""")["data"].asJsonObject
        val token = answer["token"].asString
        // The file name that Android's default shared preferences use, so the app reads the stored
        // user from it.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // The token is stored as the session id, which makes later screen requests run as this
        // member.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "fan", sessionId = token))

        // Set inside the first scenario and used after that scenario has closed.
        lateinit var opened: Intent
        ActivityScenario.launch<ReviewDetailActivity>(ReviewDetailActivity.IntentProvider().create(context, 1, null, null, false)).use {
            it.onActivity { review ->
                val list = review.findViewById<ListView>(R.id.list_review_detail)
                // The header is read through the adapter at position 0 on each call, so every poll
                // sees its current contents.
                val header = { (list.adapter as HeaderViewListAdapter).getView(0, null, list) }
                assertTrue(idleUntil { header().findViewById<TextView>(R.id.review_writer_nickname).text == "tester" })
                // Tapping the writer's follow view opens the writer's page. The recorded intent is
                // kept for the second scenario.
                header().findViewById<View>(R.id.review_detail_writer_follow).performClick()
                opened = shadowOf(review).nextStartedActivity
            }
        }

        ActivityScenario.launch<OtherUserReviewActivity>(opened).use {
            it.onActivity { page ->
                val reviews = page.findViewById<ListView>(R.id.other_user_review_list)
                assertTrue(idleUntil { page.findViewById<TextView>(R.id.other_user_nickname).text == "tester" })
                // The page lists every review the writer is expected to have on the server.
                assertEquals(SEEDED_REVIEWS_OF_TESTER, reviews.adapter.count)

                page.findViewById<View>(R.id.other_user_follow).performClick()
                // Polls the server as this member until user 1, the writer, shows as followed.
                assertTrue(idleUntil { call("GET", "users/1", token)["data"].asJsonObject["isFollowing"].asBoolean })
                assertTrue(idleUntil { page.findViewById<TextView>(R.id.other_user_follow).text == page.getString(R.string.review_following) })

                page.findViewById<View>(R.id.other_user_block).performClick()
                // Blocking the writer empties the list on screen, and the server then records a
                // blockId for the relation.
                assertTrue(idleUntil { reviews.adapter.count == 0 })
                assertTrue(call("GET", "users/1", token)["data"].asJsonObject.has("blockId"))
            }
        }
    }

    companion object {
        /**
         * How many reviews the test expects "tester" to have on the local server.
         */
        private const val SEEDED_REVIEWS_OF_TESTER = 3
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Set so the screens reach this server. stopServer does not clear it.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
