/*
 * Opens one review's page through ReviewDetailActivity.IntentProvider against a local server.
 * Members are signed up with raw HTTP calls, and the one passed keep = true is stored as the
 * signed-in user. Tests tap views in the list's header and in comment rows. Results are checked on
 * screen (views, toasts, dialogs) and on the server through direct calls with the member's token.
 * Dialog steps go through tapRow and yes, which search the latest dialog and then idle the main
 * looper. The server lives for the whole class, so each test signs up members under its own names
 * and, where it needs a clean review, posts a new one.
 */
package kr.co.dralero.valrazo.presentation.review

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** One review's page as the app opens it (the component's intent factory), on the local server. */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Returns the condition's last value, so a 30-second timeout surfaces as a failed assertTrue.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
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
            // A blank answer, such as one to a DELETE, becomes an empty JsonObject instead of a
            // parse error.
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    /** A new member, kept as the app's signed-in user when [keep]; returns their token. */
    private fun member(name: String, keep: Boolean): Pair<String, String> {
        // The name fills both the email and the nickname.
        val answer = call("POST", "auth/signup", null, """{"email":"$name@example.com","nickname":"$name"}""")["data"].asJsonObject
        val id = answer["userId"].asString
        val token = answer["token"].asString
        if (keep) {
            val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            // The token becomes the session id, so the screen acts as this member.
            UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(User2(id, nickname = name, sessionId = token))
        }
        // Returns id first and token second. Callers destructure the pair and may ignore the id.
        return id to token
    }

    /** The review's page, closed when [block] ends. */
    private fun open(reviewId: Int, block: (ReviewDetailActivity) -> Unit) =
        ActivityScenario.launch<ReviewDetailActivity>(ReviewDetailActivity.IntentProvider().create(context, reviewId, null, null, false))
            .use { scenario -> scenario.onActivity(block) }

    private fun header(activity: ReviewDetailActivity): View {
        val list = activity.findViewById<ListView>(R.id.list_review_detail)
        // Position 0 of the header-wrapping adapter is the review header.
        return (list.adapter as HeaderViewListAdapter).getView(0, null, list)
    }

    /**
     * Every adapter row after the header is a comment. A header plus 2 comments gives a count of
     * 3, so this returns 2.
     */
    private fun comments(activity: ReviewDetailActivity) = activity.findViewById<ListView>(R.id.list_review_detail).adapter.count - 1

    private fun submit(activity: ReviewDetailActivity, text: String) {
        activity.findViewById<EditText>(R.id.edit_comment_review_detail).setText(text)
        // Sends whatever the field holds and does not wait for the answer. Callers poll
        // afterwards.
        activity.findViewById<View>(R.id.button_submit_comment).performClick()
    }

    /** Taps the row of [text] in the dialog shown last (a menu or a popup of rows). */
    private fun tapRow(text: String) {
        // Depth-first over the view tree: the first TextView in child order whose text equals the
        // row text exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The `!!` fails if no dialog is showing or if it has no row with the text. Idling then
        // runs what the tap posted.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Says yes in the alert shown last. */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so the confirmed action gets posted before the caller polls.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A report that the server has kept already: the same member's second one is refused. */
    private fun reportedAlready(path: String, token: String) =
        call("POST", path, token, """{"reason":"again"}""").toString().contains("Already reported")

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aReaderOpensAReviewLikesItAndCommentsOnIt() {
        // The neighbour is not stored as the signed-in user. Their comment is posted first, so the
        // reader's comment follows it.
        val (_, otherToken) = member("neighbour", keep = false)
        val otherComment = call("POST", "reviews/1/comments", otherToken, """{"content":"Works for me"}""")["data"].asJsonObject["id"].asInt
        // The last member stored with keep = true is the one the screen acts as.
        val (_, token) = member("reader", keep = true)
        open(1) { activity ->
            readLikeAndComment(activity)
            scrapDeleteAndReport(activity, token, otherComment)
        }
    }

    /** Scraps the review, deletes the reader's comment, reports the other member's comment and the review. */
    private fun scrapDeleteAndReport(activity: ReviewDetailActivity, token: String, otherComment: Int) {
        header(activity).findViewById<View>(R.id.review_product_scrap).performClick()
        // Scrapping adds exactly one scrapped review to this member's list on the server.
        assertTrue(idleUntil { call("GET", "users/me/scrap/reviews", token)["data"].asJsonArray.size() == 1 })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.scrap_success) })
        // The scrap button shows the new state.
        assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_product_scrap).text == activity.getString(R.string.review_scrapped) })
        header(activity).findViewById<View>(R.id.review_product_scrap).performClick()
        // A second tap undoes the scrap, taking the server's list back to 0.
        assertTrue(idleUntil { call("GET", "users/me/scrap/reviews", token)["data"].asJsonArray.size() == 0 })

        val list = activity.findViewById<ListView>(R.id.list_review_detail)
        // Finds a comment's adapter position by its content, starting at 1 to skip the header.
        // first throws if no row matches.
        val row = { content: String -> (1 until list.adapter.count).first { list.adapter.getItem(it)?.let { c -> (c as entity.CommentEntity).content } == content } }
        fun more(content: String) {
            // Builds the row's view and taps a child at a fixed spot in its layout, which changes
            // if the row's layout changes.
            val view = list.adapter.getView(row(content), null, list) as android.view.ViewGroup
            ((view.getChildAt(2) as android.view.ViewGroup).getChildAt(1)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        more("Does it sting?")
        tapRow(activity.getString(R.string.do_delete))
        // Confirms the delete in the alert. The server then stops listing the comment.
        yes()
        assertTrue(idleUntil { call("GET", "reviews/1/comments?offset=0", null)["data"].asJsonArray.none { it.asJsonObject["content"].asString == "Does it sting?" } })

        more("Works for me")
        tapRow(activity.getString(R.string.do_accuse))
        // Reporting opens a CommonPopup of reasons, whose first item is picked.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is kr.co.dralero.valrazo.presentation.common.popup.CommonPopup })
        tapRow((ShadowDialog.getLatestDialog() as kr.co.dralero.valrazo.presentation.common.popup.CommonPopup).getItemAt(0))
        yes()
        // A successful report is confirmed by a second report from the same member being refused
        // as already reported.
        assertTrue(idleUntil { reportedAlready("reviews/1/comments/$otherComment/report", token) })

        // The review itself is reported from the header with the same popup-then-confirm steps.
        header(activity).findViewById<View>(R.id.review_rating_accuse).performClick()
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? kr.co.dralero.valrazo.presentation.common.popup.CommonPopup)?.isShowing == true })
        tapRow((ShadowDialog.getLatestDialog() as kr.co.dralero.valrazo.presentation.common.popup.CommonPopup).getItemAt(0))
        yes()
        assertTrue(idleUntil { reportedAlready("reviews/1/report", token) })
    }

    private fun readLikeAndComment(activity: ReviewDetailActivity) {
        val text = { id: Int -> header(activity).findViewById<TextView>(id).text.toString() }

        assertTrue(idleUntil { text(R.id.review_writer_nickname) == "tester" })
        assertTrue(text(R.id.review_content_text).contains("Calms my skin"))
        // The test expects review 1 to be about this product, with this text in its body.
        assertEquals("Aloe Soothing Toner", text(R.id.review_product_name))

        header(activity).findViewById<View>(R.id.review_actions_like).performClick()
        // The like reaches the server, where review 1's likeCount becomes 1.
        assertTrue(idleUntil { call("GET", "reviews/1", null)["data"].asJsonObject["likeCount"].asInt == 1 })

        // Under the other member's comment.
        submit(activity, "Does it sting?")
        // Two comments: the neighbour's posted earlier and the reader's new one.
        assertTrue(idleUntil { comments(activity) == 2 })
        val posted = call("GET", "reviews/1/comments?offset=0", null)["data"].asJsonArray
        // The server lists comments oldest first, so the new one comes last.
        assertEquals("Does it sting?", posted.last().asJsonObject["content"].asString)
    }

    @Test
    fun aCommentOnAReviewDeletedMeanwhileIsNotShown() {
        val (_, writerToken) = member("writer", keep = false)
        // The writer posts a fresh review on product 2, so deleting it affects no other test.
        val reviewId = call("POST", "reviews", writerToken, """{"productId":2,"rating":4,"goodText":"Light"}""")["data"].asJsonObject["id"].asInt
        // "late" becomes the signed-in user. The writer stays signed out of the app.
        member("late", keep = true)
        open(reviewId) { activity -> commentAfterDeletion(activity, reviewId, writerToken) }
    }

    private fun commentAfterDeletion(activity: ReviewDetailActivity, reviewId: Int, writerToken: String) {
        assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_content_text).text.contains("Light") })

        // Deleted on the server behind the open screen, so the screen still shows the review.
        call("DELETE", "reviews/$reviewId", writerToken)
        submit(activity, "Still there?")
        // The refusal leaves nothing to wait for on the screen: let the answer arrive.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // No comment row was added, and the text stays in the field so it can be sent again.
        assertEquals(0, comments(activity))
        assertEquals("Still there?", activity.findViewById<EditText>(R.id.edit_comment_review_detail).text.toString())
    }

    @Test
    fun deletingAReviewAlreadyDeletedElsewhereSaysItFailed() {
        val (_, token) = member("deleter", keep = true)
        // The signed-in member owns this review, so the header's menu offers delete.
        val reviewId = call("POST", "reviews", token, """{"productId":2,"rating":5,"goodText":"Fresh"}""")["data"].asJsonObject["id"].asInt
        open(reviewId) { activity ->
            assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_content_text).text.contains("Fresh") })
            // Deleted on the server first, so the deletion made through the screen's menu fails.
            call("DELETE", "reviews/$reviewId", token)
            header(activity).findViewById<View>(R.id.review_product_menu_image_view).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            tapRow(activity.getString(R.string.do_delete))
            yes()
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.api_error_retry_later) })
            // On failure the screen shows the retry toast and stays open instead of finishing.
            assertTrue(!activity.isFinishing)
        }
    }

    @Test
    fun followingTheWriterAndUnfollowingSayAndShowWhichWasDone() {
        member("fan", keep = true)
        open(1) { activity ->
            val button = { header(activity).findViewById<TextView>(R.id.review_writer_follow_button) }
            assertTrue(idleUntil { button().text.toString() == activity.getString(R.string.follow) })
            button().performClick()
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.follow_success) })
            // After the follow toast, the button reads "following". A second tap reverses it and
            // shows the unfollow toast.
            assertEquals(activity.getString(R.string.review_following), button().text.toString())
            button().performClick()
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.cancel_follow_success) })
            assertEquals(activity.getString(R.string.follow), button().text.toString())
        }
    }

    @Test
    fun aGuestIsAskedToSignInBeforeLiking() {
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // Storing null signs the app out, so the screen acts as a guest.
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl())).setUser(null)
        open(2) { activity -> likeAsGuest(activity) }
    }

    private fun likeAsGuest(activity: ReviewDetailActivity) {
        // Any nickname shows that the review has loaded before the like is tapped.
        assertTrue(idleUntil { header(activity).findViewById<TextView>(R.id.review_writer_nickname).text.isNotEmpty() })

        header(activity).findViewById<View>(R.id.review_actions_like).performClick()
        // Idling lets the tap's toast get posted before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.review_sign_in_required), ShadowToast.getTextOfLatestToast())
        // Review 2's likeCount stays 0, because the guest's tap does not record a like on the
        // server.
        assertEquals(0, call("GET", "reviews/2", null)["data"].asJsonObject["likeCount"].asInt)
    }

    companion object {
        /**
         * Shared by every test in the class, so members, comments and reviews created in one test
         * remain for the others.
         */
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // Activities opened by the tests reach this server through the property. stopServer
            // does not clear it.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stops the server after the last test of the class.
            server.stop()
        }
    }
}
