/*
 * Opens a vote question through the app's link handler and drives its activity's Compose screen
 * against a local server. The server starts once per class, before the app reads its base URL
 * property. `setUp` signs up a new member over HTTP and stores them through `UserRepositoryImpl`,
 * so the activity starts signed in. The test casts a vote and tries a second one, then posts a
 * comment. It checks the screen and reads the server's own counts and comments through
 * `ApiService`.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A vote question as the app opens it from its link: the component's view model, the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class VoteDetailActivityTest {
    /**
     * An empty rule because the activity is started by `ActivityScenario`, not by the rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every launched scenario, closed in `tearDown` before the looper is drained.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before
    fun setUp() {
        // The server outlives each test, so the email carries `System.nanoTime()` to make each
        // signup new.
        val answer = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"voter${System.nanoTime()}@example.com","nickname":"voter"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // The preferences file the app reads its signed-in user from; storing the member here
        // makes the launched activity act as them.
        val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        UserRepositoryImpl(preferences, ApiClient.apiService(server.baseUrl()))
            .setUser(User2(answer["userId"].asString, nickname = "voter", sessionId = answer["token"].asString))
    }

    @After
    fun tearDown() {
        scenarios.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the link handler from a throwaway host activity and returns the first intent it
     * started, closing the host before the screen is launched.
     */
    private fun openLink(link: String): Intent {
        val host = Robolectric.buildActivity(HiltHostActivity::class.java).setup()
        ApplicationProvider.getApplicationContext<ValraZo>().linkHandler.openLink(host.get(), link)
        val intent = shadowOf(host.get()).nextStartedActivity
        host.close()
        return intent
    }

    /**
     * Substring match; `waitUntil` throws after 30 s if no node shows the text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aMemberVotesOnceSeesTheCountsAndComments() {
        // Question 1 from the server's seed.
        val intent = openLink("beautyapp.link://vote_item_detail?id=1")
        assertEquals(VoteDetailActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<VoteDetailActivity>(intent).also { scenarios += it }

        waitForText("Toner pad or cotton pad?")
        waitForText("Pads save me time.")
        // Before the vote the options are choices, with no counts.
        assertEquals(0, rule.onAllNodesWithText("%", substring = true).fetchSemanticsNodes().size)

        rule.onNodeWithText("Cotton pad").performClick()
        // The seed's vote for the toner pad and this one.
        waitForText("1 · 50%")
        // Two votes in all: each option has 1 of 2, 50%, so both rows read the same.
        assertEquals(2, rule.onAllNodesWithText("1 · 50%").fetchSemanticsNodes().size)
        // A member votes once: a tap on the other option changes nothing.
        rule.onNodeWithText("Toner pad").performClick()
        rule.waitForIdle()
        // The server's own answer, so a second vote that only the screen ignored would still show
        // here.
        val vote = runBlocking { ApiClient.apiService(server.baseUrl()).getUserVote(1) }.data!!
        assertEquals(listOf(1, 1), vote.options!!.map { it.voteCount })

        rule.onNode(hasSetTextAction()).performTextInput("Cotton for me")
        // The send button has no label or role of its own; it is the clickable sibling of the text
        // field that has neither.
        rule.onNode(
            hasClickAction() and hasAnySibling(hasSetTextAction()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
        ).performClick()
        waitForText("Cotton for me")
        // Read from the server at offset 0, page size 20; the newest comment is expected last.
        val comments = runBlocking { ApiClient.apiService(server.baseUrl()).getVoteComments(1, 20, 0) }.data!!
        assertEquals("Cotton for me", comments.last().content)
        // The comments' header counts them.
        val header = ApplicationProvider.getApplicationContext<Context>().getString(resource.R.string.community_reply_count, comments.size.toString())
        waitForText(header)
    }

    /**
     * Class-wide so the base URL is set before the app's network client is first built.
     */
    companion object {
        private lateinit var server: LocalServer

        /** Before the app starts, so that its network client is pointed at the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start(0)
            // The app's client takes its base URL from this system property.
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared so no later test class picks up this address.
            server.stop()
            System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        }
    }
}
