/*
 * End-to-end test of CommunityMyListActivity against a LocalServer. A member signs up and creates
 * two questions and one post through the API. The board list, opened from a link by the app's link
 * handler, then yields the intent for the member's list through its "My posts" button. That list
 * is launched from the intent and checked for the member's own items only. It is then filtered to
 * posts, and the post is deleted after its prompt; a final query confirms the server no longer has
 * it. The companion points the app's API client at the server through a system property for the
 * class's lifetime.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ei.User2
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reader's own posts and questions, opened from the board list, on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CommunityMyListActivityTest {
    /**
     * An empty rule: the activities are launched by ActivityScenario, and the rule only finds
     * their Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Sends one blocking request and parses the whole body as a JSON object; use closes the
     * response afterwards.
     */
    private fun call(request: Request.Builder): JsonObject =
        OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * Sends a JSON body as a POST with the member's bearer token, to a path under the server's
     * base URL, and parses the answer like call does.
     */
    private fun post(token: String, path: String, body: String) = call(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType()))
    )

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForNoText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberSeesTheirPostsAndQuestionsAndDeletesAPost() {
        // Sign-up returns userId and token, and storing them as the current user in the default
        // shared preferences signs the app in.
        val me = call(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"mine@example.com","nickname":"mine"}""".toRequestBody("application/json".toMediaType()))
        )["data"].asJsonObject
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(me["userId"].asString, nickname = "mine", sessionId = me["token"].asString))
        val token = me["token"].asString
        post(token, "users/votes", """{"categoryId":2,"title":"Gel or cream?","options":[{"text":"Gel"},{"text":"Cream"}]}""")
        // A second question: its id is the post's below (each kind counts its own), and both are listed.
        post(token, "users/votes", """{"categoryId":2,"title":"Toner or mist?","options":[{"text":"Toner"},{"text":"Mist"}]}""")
        // The member's one post, alongside the two questions above.
        post(token, "community/posts", """{"categoryId":1,"title":"My first post","content":"Hello.","images":[]}""")

        // The board list's own button opens the member's list.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), "beautyapp.link://votes_detail")
        val boardIntent = shadowOf(host.get()).nextStartedActivity
        host.close()
        // The use block returns the intent the board started. The intent is read after
        // waitForIdle, so the button's click has already run.
        val myListIntent = ActivityScenario.launch<CommunityBoardListActivity>(boardIntent).use { scenario ->
            waitForText("My first post")
            rule.onNodeWithText("My posts").performClick()
            rule.waitForIdle()
            var started: android.content.Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        // The board's button must target the member's list.
        assertEquals(CommunityMyListActivity::class.java.name, myListIntent.component?.className)

        ActivityScenario.launch<CommunityMyListActivity>(myListIntent).use { _ ->
            // Only the member's own: their question and their post, not the seed's.
            waitForText("Gel or cream?")
            waitForText("My first post")
            waitForText("Toner or mist?")
            // A seeded post by another user must not appear.
            rule.onAllNodesWithText("My winter routine").assertCountEquals(0)

            // The posts' filter, then the post deleted after the prompt.
            rule.onAllNodesWithText(FreeWriteCategory.FREE_POST.displayName)[0].performClick()
            waitForNoText("Gel or cream?")
            // The post's card: its delete icon (no text, no role).
            rule.onNode(
                hasClickAction() and hasAnyAncestor(hasText("My first post"))
                    and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
            ).performClick()
            // The prompt's confirm button is taken to be the last node with that text.
            waitForText("Do delete")
            rule.onAllNodesWithText("Do delete").onLast().performClick()
            waitForNoText("My first post")
            Unit
        }
        // The server has it no more.
        val mine = call(Request.Builder().url(server.baseUrl() + "community/posts?user_id=" + me["userId"].asString))["data"].asJsonArray
        assertEquals(0, mine.size())
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port, and baseUrl then reports the one chosen.
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing the property afterwards keeps later test classes from being pointed at a
            // stopped server.
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
