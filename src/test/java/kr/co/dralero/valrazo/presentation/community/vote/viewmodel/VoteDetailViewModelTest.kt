/*
 * Checks the vote detail view model against a local server that each test starts, with a fresh
 * member signed up on it. `open` builds the view model on a given `ApiService` and starts
 * collecting its events before sending `Load`. It then pumps the main looper until a vote, an
 * error or any event arrives. The tests change server state through `send`, which can use any HTTP
 * method, and then act on the view model. They check its state, its events or the server's own
 * data.
 */
package kr.co.dralero.valrazo.presentation.community.vote.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.Event
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.VoteAction
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules that the vote detail rests on, against the local server. */
@RunWith(RobolectricTestRunner::class)
class VoteDetailViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var me: JsonObject
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Events from every view model `open` builds in a test, shared between them.
     */
    private val events = mutableListOf<Event>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        // Signup must return a data object; `!!` fails the setup otherwise.
        me = send("POST", "auth/signup", """{"email":"asker@example.com","nickname":"asker"}""")!!
        ApiClient.sessionToken = { me["token"].asString }
    }

    @After
    fun tearDown() {
        scope.cancel()
        ApiClient.sessionToken = { null }
        server.stop()
    }

    /**
     * Sends JSON (or no body when `body` is null) with the member's token once `me` exists, and
     * returns `data` if it is an object, else null.
     */
    private fun send(method: String, path: String, body: String?): JsonObject? =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + (if (::me.isInitialized) me["token"].asString else ""))
                .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject }

    /**
     * Pumps the main looper every 20 ms until `done` or 30 s; a timeout is left to the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(voteId: Int, api: app.api.ApiService = ApiClient.apiService(server.baseUrl())): VoteDetailViewModel {
        val viewModel = VoteDetailViewModel(api, GetUserIdUseCase2 { me["userId"].asString }, ResourceProvider(ApplicationProvider.getApplicationContext()))
        scope.launch { viewModel.events.collect { events += it } }
        viewModel.onAction(VoteAction.Load(voteId))
        // Any event also ends the wait, since a gone vote answers with `ShowAlreadyDeleted`
        // instead of a vote.
        idleUntil { viewModel.uiState.value.vote != null || viewModel.uiState.value.hasError || events.isNotEmpty() }
        return viewModel
    }

    @Test
    fun aVoteCastElsewhereFirstIsNotCountedTwice() {
        val viewModel = open(1)
        // The member votes on another device after this screen loaded.
        send("POST", "users/votes/1/vote", """{"optionId":2}""")

        // The screen still shows the vote as open and picks option 1.
        viewModel.onAction(VoteAction.SelectVote(1))
        idleUntil { viewModel.uiState.value.hasVoted }

        val vote = viewModel.uiState.value.vote!!
        assertEquals(2, vote.myOptionId)
        // One seeded vote plus the one cast elsewhere: 1 and 1, total 2; the refused pick of
        // option 1 would have made it 2 and 1.
        assertEquals(listOf(1, 1), vote.options!!.map { it.voteCount })
        assertEquals(2, vote.totalVoteCount)
    }

    @Test
    fun aCommentOnAVoteThatIsGoneSaysSoAndABlankOneIsNotSent() {
        // The test relies on the server giving the created vote id 2, after the seeded vote 1.
        val voteId = 2
        send("POST", "users/votes", """{"title":"Mine","options":[{"id":1,"text":"Yes"},{"id":2,"text":"No"}]}""")
        val viewModel = open(voteId)

        // Whitespace only, which must not reach the server.
        viewModel.onAction(VoteAction.SubmitTextEvent("   "))
        viewModel.onAction(VoteAction.WriteCommentEvent(voteId))
        // Checked without idling, right after the write action.
        assertTrue(runBlocking { ApiClient.apiService(server.baseUrl()).getVoteComments(voteId, 20, 0) }.data!!.isEmpty())

        // Deleted after the screen loaded, so the view model still holds the vote.
        send("DELETE", "users/votes/$voteId", null)
        viewModel.onAction(VoteAction.SubmitTextEvent("Still there?"))
        viewModel.onAction(VoteAction.WriteCommentEvent(voteId))
        idleUntil { events.any { it is Event.ShowAlreadyDeleted } }

        assertEquals(voteId, events.filterIsInstance<Event.ShowAlreadyDeleted>().single().voteId)
        // The typed comment stays in the field.
        assertEquals("Still there?", viewModel.uiState.value.commentInput.text)
    }

    @Test
    fun aVoteThatCantBeLoadedShowsTheErrorAndOneThatIsGoneSaysSo() {
        // Started then stopped, so calls to its address fail to connect.
        val stopped = LocalServer.start(0).also { it.stop() }
        val unreachable = ApiClient.apiService(stopped.baseUrl())
        assertTrue(open(1, unreachable).uiState.value.hasError)

        open(99)
        // `single()` also proves the unreachable load emitted no `ShowAlreadyDeleted` of its own.
        assertEquals(99, events.filterIsInstance<Event.ShowAlreadyDeleted>().single().voteId)
    }
}
