/*
 * Signs a member up on a local server, opens a post by its deep link, and checks the post, its
 * category and its comment. It then sends a reply through the screen and checks that the server
 * kept the reply after the existing comment. setUp stores the member's id and token through
 * UserRepositoryImpl before each test, and the companion sets ApiClient's base URL property before
 * the app is built. Launched screens are collected in scenarios so that tearDown can close them
 * and drain the main looper.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonParser
import ei.User2
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kr.co.dralero.valrazo.application.HiltHostActivity
import kr.co.dralero.valrazo.application.ValraZo

/** A community post's screen as the app opens it: the component's view model, the local server. */
@RunWith(RobolectricTestRunner::class)
class FreeWriteDetailActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before
    fun setUp() {
        // Signup answers with a data object whose userId and token are kept; an answer without a
        // body fails setUp here.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"reader@example.com","nickname":"reader"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // packageName plus _preferences is the file name Android uses for an app's default shared
        // preferences, so the user is written into that file.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "reader", sessionId = answer["token"].asString))
    }

    @After
    fun tearDown() {
        // Closing every launched screen and then idling the main looper runs the work that closing
        // posted, before the next test starts.
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMemberReadsAPostWithItsCommentsAndAnswersIt() {
        // The community post's link, as the app routes it.
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), "beautyapp.link://community_board_detail?board_id=1")
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        // board_id=1 names the seeded post that the waits below look for.
        assertEquals(FreeWriteDetailActivity::class.java.name, intent.component?.className)
        // Kept in scenarios so that tearDown closes it even when an assertion below fails.
        scenarios += ActivityScenario.launch<FreeWriteDetailActivity>(intent)

        // The post and its comments come with requests of their own: both are waited for.
        rule.waitUntil(30_000) { listOf("Same here, it works.", "My winter routine").all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        rule.onNodeWithText("My winter routine").assertExists()
        rule.onNodeWithText("A ceramide cream at night keeps my dry skin calm all winter.").assertExists()
        rule.onNodeWithText("Free talk").assertExists()

        // onNode needs exactly one match, so the screen must show a single text field at this
        // point.
        rule.onNode(hasSetTextAction()).performTextInput("Thanks for the tip")
        // The send button: beside the comment field, with neither text nor a role.
        rule.onNode(
            hasClickAction() and hasAnySibling(hasSetTextAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
        ).performClick()

        // The new comment is listed at the end (the post, its reply count, then the two comments).
        rule.waitUntil(30_000) {
            // Scrolling fails while the list is too short, and runCatching swallows that failure
            // so the wait can try again on its next pass.
            runCatching { rule.onNode(hasScrollAction()).performScrollToIndex(4) }
            rule.onAllNodesWithText("Thanks for the tip").fetchSemanticsNodes().isNotEmpty()
        }
        // The server is asked directly once the UI shows the reply, so the assertion checks what
        // was stored rather than what was drawn.
        val kept = runBlocking { ApiClient.apiService(server.baseUrl()).getPostComments(1, 20, 0) }.data!!
        // Order matters: the seeded comment comes first and the new one after it.
        assertEquals(listOf("Same here, it works.", "Thanks for the tip"), kept.map { it.content })
    }

    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Stopping the server and clearing the property after the class keeps later classes
            // from reaching this server.
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
