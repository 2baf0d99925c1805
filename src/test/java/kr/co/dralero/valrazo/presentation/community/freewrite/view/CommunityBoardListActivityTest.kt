/*
 * End-to-end tests of CommunityBoardListActivity against a LocalServer. Each test signs up a
 * member through the server's API and stores that member in the app's default shared preferences.
 * It then turns a link into the board's intent through the app's link handler and launches it. The
 * tests drive the Compose screen by visible text, waiting up to 30 seconds for server-backed
 * content, and some confirm results by querying the server directly. The companion starts the
 * server before any test and points the app's API client at it through a system property, and it
 * undoes both after the class.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** The community's board list as the app opens it from the community link, on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class CommunityBoardListActivityTest {
    /**
     * An empty rule: ActivityScenario launches the activities, and the rule only finds their
     * Compose nodes.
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
     * The server answers with a data object that holds userId and token. Saving them as the
     * current User2, with the token as sessionId, signs the app in as this member.
     */
    private fun signUp(nickname: String): JsonObject {
        val me = call(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"$nickname@example.com","nickname":"$nickname"}""".toRequestBody("application/json".toMediaType()))
        )["data"].asJsonObject
        // The package name plus "_preferences" names Android's default shared preferences file,
        // which is where the repository is told to store the user.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(me["userId"].asString, nickname = nickname, sessionId = me["token"].asString))
        return me
    }

    /**
     * A throwaway host activity lets the link handler start the board the way the app does. The
     * started intent is read from the shadow, the host is closed, and the intent's target is
     * checked before a test launches it.
     */
    private fun boardIntent(link: String): Intent {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), link)
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        assertEquals(CommunityBoardListActivity::class.java.name, intent.component?.className)
        return intent
    }

    /**
     * Polls for up to 30 seconds because the screen's content comes from the server. With
     * substring set, texts that only contain the given one also match.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForNoText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Runs what closing the screens left pending (a dropped Compose frame stalls later classes' screens). */
    @After
    fun idleAfterClosing() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aMemberBrowsesTheBoardByCategoryAndVotesOnAQuestion() {
        signUp("browser")
        ActivityScenario.launch<CommunityBoardListActivity>(boardIntent("beautyapp.link://votes_detail")).use { scenario ->
            // All categories: the posts and the vote question, with the categories' chips.
            waitForText("Toner pad or cotton pad?")
            waitForText("My winter routine")
            // "Free talk" can match more than one node, so only the first is checked to exist.
            rule.onAllNodesWithText("Free talk")[0].assertExists()

            // The member votes; the card then shows each option's share of the votes.
            rule.onNodeWithText("Toner pad").performClick()
            // The expected shares, 100% with 2 votes against 0% with 0, mean the member's vote
            // joins one the question already had.
            waitForText("✓ Toner pad 100% (2)")
            waitForText("Cotton pad 0% (0)")

            // A category keeps only its own posts and questions.
            // (The category chip, in the chips' row: a post's card names its category too.)
            rule.onAllNodes(hasText("Questions") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)))[0]
                .performClick()
            // Waiting for the post to disappear shows the category filter took effect before the
            // question from that category is awaited.
            waitForNoText("My winter routine")
            waitForText("Serum or essence first?")

            // The free posts' filter hides the questions; a post's card opens the post.
            rule.onNodeWithText(FreeWriteCategory.FREE_POST.displayName).performClick()
            waitForNoText("Toner pad or cotton pad?")
            rule.onNodeWithText("Serum or essence first?").performClick()
            // Waiting for idle lets the card's click start the detail screen before the shadow is
            // read.
            rule.waitForIdle()
            scenario.onActivity {
                // The detail screen is started for a result, so its intent is in
                // nextStartedActivityForResult.
                val opened = shadowOf(it).nextStartedActivityForResult.intent
                assertEquals(FreeWriteDetailActivity::class.java.name, opened.component?.className)
            }
        }
    }

    @Test
    fun aWrittenPostHeadsTheBoardAndItsWriterDeletesItFromItsCard() {
        val me = signUp("newposter")
        // The post is created through the API with the member's bearer token before the board
        // opens, so the board loads it from the server.
        call(
            Request.Builder().url(server.baseUrl() + "community/posts").header("Authorization", "Bearer " + me["token"].asString)
                .post("""{"categoryId":1,"title":"Sunscreen every day","content":"Even in winter.","images":[]}""".toRequestBody("application/json".toMediaType()))
        )
        ActivityScenario.launch<CommunityBoardListActivity>(boardIntent("beautyapp.link://votes_detail?tab=2")).use { _ ->
            waitForText("Sunscreen every day")
            val titles = rule.onAllNodesWithText("Sunscreen every day").fetchSemanticsNodes()
            // A single node with the title means the post appears once on the board.
            assertEquals(1, titles.size)
            // The free posts' tab, from the link: the question is not shown.
            rule.onAllNodesWithText("Toner pad or cotton pad?").assertCountEquals(0)

            // The writer's card has a delete icon (no text, no role): asked first, then gone from the board.
            rule.onNode(
                hasClickAction() and hasAnyAncestor(hasText("Sunscreen every day"))
                    and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
            ).performClick()
            // The prompt's confirm button carries the do_delete string.
            rule.onNodeWithText(context.getString(resource.R.string.do_delete)).performClick()
            waitForNoText("Sunscreen every day")
            Unit
        }
        // After the deletion, the server lists no posts for this user id.
        val left = call(Request.Builder().url(server.baseUrl() + "community/posts?user_id=" + me["userId"].asString))["data"].asJsonArray
        assertEquals(0, left.size())
    }

    @Test
    fun aMembersOwnQuestionShowsItsSharesAndTheyDeleteItFromItsCard() {
        val me = signUp("asker")
        val auth = "Bearer " + me["token"].asString
        // The member's question is created through the API before launch, with two options and no
        // votes.
        call(
            Request.Builder().url(server.baseUrl() + "users/votes").header("Authorization", auth).post(
                """{"categoryId":2,"title":"Foam or gel cleanser?","createdAt":"2026-12-14T08:00:00+09:00","options":[{"id":1,"text":"Foam"},{"id":2,"text":"Gel"}]}"""
                    .toRequestBody("application/json".toMediaType()),
            )
        )
        ActivityScenario.launch<CommunityBoardListActivity>(boardIntent("beautyapp.link://votes_detail")).use { _ ->
            // Their own question's card: the options' shares, no option to pick, and its delete.
            waitForText("Foam 0% (0)")
            val delete = context.getString(resource.R.string.do_delete)
            rule.onNodeWithText(delete).performClick()
            // Asked first (the prompt's own delete), then gone from the board.
            rule.waitUntil(30_000) { rule.onAllNodesWithText(delete).fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText(delete)[1].performClick()
            waitForNoText("Foam or gel cleanser?")
            Unit
        }
        // Asked with the member's token, users/me/votes returns an empty list after the deletion.
        val left = call(Request.Builder().url(server.baseUrl() + "users/me/votes").header("Authorization", auth))["data"].asJsonArray
        assertEquals(0, left.size())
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
