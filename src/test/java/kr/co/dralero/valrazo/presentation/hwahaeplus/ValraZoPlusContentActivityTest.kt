/*
 * Runs the content screen end to end under Robolectric against one LocalServer shared by the
 * class, whose URL goes into the ApiClient base-URL property before any test. A reader signs up
 * straight through OkHttp, and the helper stores them in the app's default preferences. The tests
 * then open content from deep links or the screen's intent factory and act on its views. After
 * each action they poll with waitFor and read the server's state back over HTTP with the reader's
 * token, checking likes, scraps, comments, reports and editor subscriptions. A guest run covers a
 * refused like and an unknown content id.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus

import android.content.Context
import org.junit.After
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import kr.co.dralero.valrazo.presentation.common.popup.CommonPopup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.hwahaeplus.view.ValraZoPlusContentActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ValraZoPlusContentActivityTest {

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The application object; its link handler turns deep links into intents.
     */
    private val app = ApplicationProvider.getApplicationContext<ValraZo>()
    /**
     * Talks to the server directly, apart from the app, both to sign up and to read back what the
     * screen changed.
     */
    private val http = OkHttpClient()

    @Test
    fun theContentLinkOpensAContentThatTheReaderLikesScrapsCommentsOnAndWhoseEditorTheySubscribeTo() {
        // The returned token is used only by the direct server checks below.
        val token = signUp("plusreader")
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // The link is handled from a real host activity so that the started intent can be taken
        // from it and launched on its own.
        app.linkHandler.openLink(host.get(), "beautyapp.link://hwahaeplus_content?id=2")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(ValraZoPlusContentActivity::class.java.name, intent.component?.className)

        // A filled title is the sign that the content has loaded.
        ActivityScenario.launch<ValraZoPlusContentActivity>(intent).use { scenario ->
            waitFor(scenario) { it.contentBinding.title.text.toString().takeIf { t -> t.isNotEmpty() } }
            scenario.onActivity {
                assertEquals("Picking a sunscreen", it.contentBinding.title.text.toString())
                assertEquals("Editor Lee", it.contentDetail?.editor?.name)
            }
            // Opening it from the link marked it read.
            waitFor(scenario) { get("hwahaeplus/contents/2", token)["readCount"]?.asInt?.takeIf { count -> count == 1 } }

            scenario.onActivity { it.contentBinding.actionBar.likeButton.performClick() }
            // The favorite view's tag turns "ok" once the like has gone through; the server and
            // the count label are checked after that.
            waitFor(scenario) { it.contentBinding.actions.favoriteView.tag?.takeIf { tag -> tag == "ok" } }
            assertEquals(true, get("beautyon/2/like", token)["data"].asJsonObject["isLiked"].asBoolean)
            // The count reads 1 because this reader is the only one who has liked content 2.
            scenario.onActivity { assertEquals("1", it.findViewById<TextView>(kr.co.dralero.valrazo.R.id.content_like_count).text.toString()) }

            scenario.onActivity { it.contentBinding.actions.scrapView.performClick() }
            // The scrap uses the same tag signal, then the server's isScrapped is read.
            waitFor(scenario) { it.contentBinding.actions.scrapView.tag?.takeIf { tag -> tag == "ok" } }
            assertEquals(true, get("beautyon/2/scrap", token)["data"].asJsonObject["isScrapped"].asBoolean)

            scenario.onActivity {
                // After sending, the list should hold exactly one row showing the nickname and the
                // text.
                it.contentBinding.commentInput.setText("Very useful")
                it.contentBinding.commentSend.performClick()
            }
            waitFor(scenario) { it.contentBinding.comments.takeIf { list -> list.childCount == 1 } }
            scenario.onActivity { assertEquals("plusreader: Very useful", (it.contentBinding.comments.getChildAt(0) as TextView).text.toString()) }

            // A long press offers the report reasons; a confirmed one is sent.
            scenario.onActivity { it.contentBinding.comments.getChildAt(0).performLongClick() }
            // The report reasons come up in a CommonPopup; the reason is found by its text among
            // all TextViews in the popup's window.
            val popup = waitFor(scenario) { ShadowDialog.getLatestDialog() as? CommonPopup }
            val spam = waitFor(scenario) { texts(popup.window!!.decorView).firstOrNull { t -> t.text.toString() == "Spam" } }
            spam.performClick()
            // Choosing a reason opens a confirm AlertDialog; only its positive button sends the
            // report, and the toast below marks the end.
            val confirm = waitFor(scenario) { ShadowDialog.getLatestDialog() as? AlertDialog }
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor(scenario) { ShadowToast.getTextOfLatestToast()?.takeIf { text -> text == "The comment was reported" } }

            scenario.onActivity { it.contentBinding.subscribeButton.performClick() }
            // The subscription is done once the bound editor says so, and the toast must be the
            // subscribe-on string.
            waitFor(scenario) { it.contentBinding.editor?.takeIf { editor -> editor.isSubscribed } }
            assertEquals(app.getString(kr.co.dralero.valrazo.R.string.editorinformation_toastsubscribe_on), ShadowToast.getTextOfLatestToast())
            // The list may come bare or wrapped in data, so both shapes are read; only editor 2
            // should be there.
            val subscribed = JsonParser.parseString(body("users/me/subscribing/editors", token)).let { if (it.isJsonArray) it.asJsonArray else it.asJsonObject["data"].asJsonArray }
            assertEquals(listOf(2), (subscribed as JsonArray).map { it.asJsonObject["id"].asInt })
        }
        // Opened again, the content shows the subscription as it stands, and the button stops it.
        ActivityScenario.launch<ValraZoPlusContentActivity>(ValraZoPlusContentActivity.IntentFactory().create(app, 2)).use { scenario ->
            waitFor(scenario) { it.contentBinding.editor?.takeIf { editor -> editor.isSubscribed } }
            // The screen starts from the subscribed state loaded from the server, and this click
            // should turn it off and empty the server's list.
            scenario.onActivity { it.contentBinding.subscribeButton.performClick() }
            waitFor(scenario) { it.contentBinding.editor?.takeIf { editor -> !editor.isSubscribed } }
            assertEquals("[]", JsonParser.parseString(body("users/me/subscribing/editors", token)).let { if (it.isJsonArray) it else it.asJsonObject["data"] }.toString())
        }
    }

    @Test
    fun aGuestsLikeIsRefusedAndRestartsTheAppAndAnUnknownContentSaysSo() {
        // Clearing the default preferences drops any user left by another test, so this run is a
        // guest's.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().clear().commit()
        val intent = ValraZoPlusContentActivity.IntentFactory().create(app, 1)
        ActivityScenario.launch<ValraZoPlusContentActivity>(intent).use { scenario ->
            waitFor(scenario) { it.contentBinding.title.text.toString().takeIf { t -> t.isNotEmpty() } }
            scenario.onActivity { it.contentBinding.actionBar.likeButton.performClick() }
            // The guest's like ends in a new activity whose class name ends with LaunchActivity.
            val restart = waitFor(scenario) { shadowOf(it).nextStartedActivity }
            assertTrue(restart.component!!.className.endsWith("LaunchActivity"))
        }
        // Content 99 is unknown to the server, and the screen is expected to show a dialog.
        ActivityScenario.launch<ValraZoPlusContentActivity>(ValraZoPlusContentActivity.IntentFactory().create(app, 99)).use { scenario ->
            waitFor(scenario) { ShadowDialog.getLatestDialog()?.takeIf { dialog -> dialog.isShowing } }
        }
    }

    @Test
    fun theCommentLinkOpensItsContentAtTheComment() {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        // A comment link carries both the content id and the comment id, and both must arrive as
        // extras.
        app.linkHandler.openLink(host.get(), "beautyapp.link://hwahaeplus_comment?id=1&comment=7")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(ValraZoPlusContentActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra(ValraZoPlusContentActivity.EXTRA_CONTENT_ID, 0))
        assertEquals(7, intent.getIntExtra(ValraZoPlusContentActivity.EXTRA_COMMENT_ID, 0))
    }

    /**
     * Collects every TextView under a view, depth first; buttons count too, being TextViews.
     */
    private fun texts(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Signs up through the server, then saves the user, with its token as session id, in the app's
     * default preferences file (the one the guest test clears).
     */
    private fun signUp(name: String): String {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$name@example.com","nickname":"$name"}""".toRequestBody("application/json".toMediaType())).build()
        val user = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(prefs, ApiClient.apiService(server.baseUrl())).setUser(User2(user["userId"].asString, nickname = name, sessionId = user["token"].asString))
        return user["token"].asString
    }

    /**
     * Sends a GET with the reader's bearer token and returns the raw body.
     */
    private fun body(path: String, token: String): String =
        http.newCall(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }

    /**
     * Parses the body as an object, so it only suits paths that answer with one.
     */
    private fun get(path: String, token: String) = JsonParser.parseString(body(path, token)).asJsonObject

    /**
     * Idles the main looper, runs find on the main thread through onActivity, and returns the
     * first non-null answer. After 30 seconds it throws AssertionError, so a missed step fails the
     * test here.
     */
    private fun <T : Any> waitFor(scenario: ActivityScenario<ValraZoPlusContentActivity>, find: (ValraZoPlusContentActivity) -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            var found: T? = null
            scenario.onActivity { found = find(it) }
            found?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached in time")
    }

    companion object {
        /**
         * One server serves the whole class; nothing here resets it between tests.
         */
        private lateinit var server: LocalServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = LocalServer.start(0)
            // Set before any test so that code reading ApiClient.BASE_URL_PROPERTY reaches this
            // server.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Cleared along with stopping the server, so later classes do not find a URL that no
            // longer answers.
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
