package kr.co.dralero.valrazo.presentation.review

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One review's page as the app opens it (the component's intent factory), on the local server. */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    private fun call(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return OkHttpClient().newCall(request.build()).execute().use {
            val text = it.body!!.string()
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /** A new member, kept as the app's signed-in user when [keep]; returns their token. */
    private fun member(name: String, keep: Boolean): Pair<String, String> {
        val answer = call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}""")["data"].asJsonObject
        val id = answer["userId"].asString
        val token = answer["token"].asString
        if (keep) {
            val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2(id, nickname = name, sessionId = token))
        }
        return id to token
    }

    /** The review's page, closed when [block] ends. */
    private fun open(reviewId: Int, block: (ReviewDetailActivity) -> Unit) =
        ActivityScenario.launch<ReviewDetailActivity>(ReviewDetailActivity.IntentProvider().create(context, reviewId, null, null, false))
            .use { scenario -> scenario.onActivity(block) }

    private fun header(activity: ReviewDetailActivity): View {
        val list = activity.findViewById<ListView>(R.id.list_review_detail)
        return (list.adapter as HeaderViewListAdapter).getView(0, null, list)
    }

    private fun comments(activity: ReviewDetailActivity) = activity.findViewById<ListView>(R.id.list_review_detail).adapter.count - 1

    private fun submit(activity: ReviewDetailActivity, text: String) {
        activity.findViewById<EditText>(R.id.edit_comment_review_detail).setText(text)
        activity.findViewById<View>(R.id.button_submit_comment).performClick()
    }

    @Test
    fun aReaderOpensAReviewLikesItAndCommentsOnIt() {
        member("reader", keep = true)
        open(1) { activity -> readLikeAndComment(activity) }
    }

    private fun readLikeAndComment(activity: ReviewDetailActivity) {
        val text = { id: Int -> header(activity).findViewById<TextView>(id).text.toString() }

        assertTrue(idleUntil { text(R.id.review_writer_nickname) == "tester" })
        assertTrue(text(R.id.review_content_text).contains("Calms my skin"))
        assertEquals("Aloe Soothing Toner", text(R.id.review_product_name))

        header(activity).findViewById<View>(R.id.review_actions_like).performClick()
        assertTrue(idleUntil { call("GET", "reviews/1", null)["data"].asJsonObject["likeCount"].asInt == 1 })

        submit(activity, "Does it sting?")
        assertTrue(idleUntil { comments(activity) == 1 })
        val posted = call("GET", "reviews/1/comments?offset=0", null)["data"].asJsonArray
        assertEquals("Does it sting?", posted[0].asJsonObject["content"].asString)
    }

    @Test
    fun aCommentOnAReviewDeletedMeanwhileIsNotShown() {
        val (_, writerToken) = member("writer", keep = false)
        val reviewId = call("POST", "reviews", writerToken, """{"productId":2,"rating":4,"goodText":"Light"}""")["data"].asJsonObject["id"].asInt
        member("late", keep = true)
        open(reviewId) { activity -> commentAfterDeletion(activity, reviewId, writerToken) }
    }

    private fun commentAfterDeletion(activity: ReviewDetailActivity, reviewId: Int, writerToken: String) {
        assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_content_text).text.contains("Light") })

        call("DELETE", "reviews/$reviewId", writerToken)
        submit(activity, "Still there?")
        // The refusal leaves nothing to wait for on the screen: let the answer arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(0, comments(activity))
        assertEquals("Still there?", activity.findViewById<EditText>(R.id.edit_comment_review_detail).text.toString())
    }

    @Test
    fun aGuestIsAskedToSignInBeforeLiking() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(null)
        open(2) { activity -> likeAsGuest(activity) }
    }

    private fun likeAsGuest(activity: ReviewDetailActivity) {
        assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_writer_nickname).text.isNotEmpty() })

        header(activity).findViewById<View>(R.id.review_actions_like).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.review_sign_in_required), ShadowToast.getTextOfLatestToast())
        assertEquals(0, call("GET", "reviews/2", null)["data"].asJsonObject["likeCount"].asInt)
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
