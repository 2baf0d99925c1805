/*
 * Checks the free-write board's view model against a local server that each test starts, with a
 * fresh member signed up on it. `board` builds the view model from use cases and repositories that
 * share one `ApiService`. It starts collecting events, asks for the first page, and pumps the
 * Robolectric main looper until the list loads or fails. Most tests change server state directly
 * through `send` and then drive the view model with an action. Each test waits on the resulting
 * state or snackbar event before asserting, and `tearDown` cancels the collector, clears the
 * session token and stops the server.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import android.os.Looper
import app.api.ApiClient
import app.api.ApiService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import community.PostRepository
import community.ReportCommunityBoardRepository
import community.VoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileRemainedDayUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.domain.votes.usecase.CheckVoteUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.GetVoteListUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteActionUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteReportUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSelectUseCase
import kr.co.dralero.valrazo.domain.votes.usecase.VoteSubmitUseCase
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.ActionResult
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.FreeWriteAction
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.FreeWriteViewModel.FreeWriteEvent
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
import vote.ProgressState
import vote.VoteState
import vote.state.VoteListState

/** The rules that the board list rests on, against the local server. */
@RunWith(RobolectricTestRunner::class)
class FreeWriteViewModelTest {
    /**
     * A new server per test, started in `setUp` on port 0 so the system picks a free port.
     */
    private lateinit var server: LocalServer
    /**
     * The signup answer's data object, holding `token` and `userId`; both `send` and the view
     * model's user id read it.
     */
    private lateinit var me: JsonObject
    /**
     * Unconfined, so a collector launched here starts running at once inside `launch`, before any
     * action is sent; cancelled in `tearDown`.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Every event the view model emits, in order, for `in` checks in the tests.
     */
    private val events = mutableListOf<FreeWriteEvent>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        // `me` is not initialised yet at this point, so `send` puts an empty bearer token on the
        // signup request.
        me = send("auth/signup", """{"email":"boarder@example.com","nickname":"boarder"}""")
        // The lambda reads `me` at each call rather than copying the token now; `tearDown` sets it
        // back to null so no token outlives the test.
        ApiClient.sessionToken = { me["token"].asString }
    }

    @After
    fun tearDown() {
        scope.cancel()
        ApiClient.sessionToken = { null }
        server.stop()
    }

    /**
     * Posts JSON with the member's bearer token once `me` exists. It returns the answer's `data`
     * object, or an empty `JsonObject` when `data` is missing or not an object, so a lookup such
     * as `["id"]` yields null rather than failing here.
     */
    private fun send(path: String, body: String): JsonObject =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + (if (::me.isInitialized) me["token"].asString else ""))
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: JsonObject() }

    /**
     * Drains the main looper every 20 ms until `done` holds or 30 s pass. It never fails on
     * timeout; the assertions that follow decide.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The view model as the component builds it, on [api]. */
    private fun board(api: ApiService = ApiClient.apiService(server.baseUrl())): FreeWriteViewModel {
        // The user id comes from `me` even when `board` is given another server's `api`.
        val userId = GetUserIdUseCase2 { me["userId"].asString }
        val viewModel = FreeWriteViewModel(
            PostRepository(api), GetVoteListUseCase(api, 20), VoteSelectUseCase(api), VoteActionUseCase(api),
            VoteSubmitUseCase(api, userId), VoteReportUseCase(api), CheckVoteUseCase(api), userId,
            ReportCommunityBoardRepository(api), VoteRepository(api), GetEventProfileRemainedDayUseCase(api),
        )
        // Collection starts before the first action so no event is missed.
        scope.launch { viewModel.events.collect { events += it } }
        // Asks for the first page of the list; the three arguments are passed as null, false,
        // false.
        viewModel.handleIntent(FreeWriteAction.GetUserVoteList(null, false, false))
        // Stops on either outcome; `aFailedLoadShowsTheError` relies on the `Error` branch ending
        // the wait.
        idleUntil { votes(viewModel).isNotEmpty() || viewModel.uiState.value is VoteListState.Error }
        return viewModel
    }

    /**
     * An empty list for any state other than `Success`, so callers can wait on contents without
     * casting.
     */
    private fun votes(viewModel: FreeWriteViewModel) = (viewModel.uiState.value as? VoteListState.Success)?.votes.orEmpty()

    @Test
    fun aSecondVoteIsRefusedAndTheCardShowsTheCountsAsTheyStand() {
        // The member voted already, elsewhere; the board still offers the question to vote on.
        val viewModel = board()
        // `single()` requires exactly one open question on a fresh member's board, and fails
        // otherwise.
        val question = votes(viewModel).filterIsInstance<VoteState.ReadyState>().single()
        // Option 2 is cast straight to the server, bypassing the view model, which still holds the
        // question as ready.
        send("users/votes/${question.id}/vote", """{"optionId":2}""")

        viewModel.handleIntent(FreeWriteAction.PostVote(question, VoteState.ReadyState.SelectedOption(1, "Toner pad")))
        idleUntil { votes(viewModel).any { it is VoteState.PostEntry } }

        val card = votes(viewModel).filterIsInstance<VoteState.PostEntry>().single()
        // The server kept the first vote: one each, and the member's is the second option.
        assertEquals(2, card.myOptionId)
        // Had the refused cast of option 1 counted, this would read 2 and 1.
        assertEquals(listOf(1, 1), card.options.map { it.voteCount })
    }

    @Test
    fun aVoteCastOnItsDetailScreenShowsOnTheBoardOnReturn() {
        val viewModel = board()
        val question = votes(viewModel).filterIsInstance<VoteState.ReadyState>().single()
        // The cast is made on the server, as the detail screen would make it; the view model is
        // told only the id.
        send("users/votes/${question.id}/vote", """{"optionId":2}""")

        // The detail screen hands back the vote's id.
        viewModel.handleIntent(FreeWriteAction.OnRefreshVote(question.id))
        idleUntil { votes(viewModel).any { it is VoteState.PostEntry } }

        assertEquals(2, votes(viewModel).filterIsInstance<VoteState.PostEntry>().single().myOptionId)
    }

    @Test
    fun aCastTheServerCantTakePutsTheCardBackToItsOptions() {
        // A member of another server, which then goes away.
        val other = LocalServer.start(0)
        val them = OkHttpClient().newCall(
            Request.Builder().url(other.baseUrl() + "auth/signup")
                .post("""{"email":"gone@example.com","nickname":"gone"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        // Requests made after this carry the other server's member token.
        ApiClient.sessionToken = { them["token"].asString }
        val viewModel = board(ApiClient.apiService(other.baseUrl()))
        val question = votes(viewModel).filterIsInstance<VoteState.ReadyState>().single()
        // Stopped only after the board loaded, so only the cast that follows fails.
        other.stop()

        viewModel.handleIntent(FreeWriteAction.PostVote(question, VoteState.ReadyState.SelectedOption(1, "Toner pad")))
        // The card's progress ends; it waits for the cast's answer, an error, and offers the options again.
        viewModel.handleIntent(FreeWriteAction.ProgressEnd(question.id))
        // `single` throws inside the wait if the card vanishes or is duplicated. The
        // `!isFreeWrite()` filter keeps a post that shares the number from matching.
        idleUntil { votes(viewModel).single { it.id == question.id && !it.isFreeWrite() }.isTimerEnded }

        val card = votes(viewModel).single { it.id == question.id && !it.isFreeWrite() }
        // Back to a `ReadyState` with `Idle` progress means the failed cast left no chosen option
        // showing.
        assertTrue(card is VoteState.ReadyState && card.progress == ProgressState.Idle)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        // A server that has gone away.
        val gone = LocalServer.start(0)
        val url = gone.baseUrl()
        gone.stop()
        val viewModel = board(ApiClient.apiService(url))
        assertTrue(viewModel.uiState.value is VoteListState.Error)
    }

    @Test
    fun theWriterDeletesTheirPostFromTheBoardAndAReportIsTakenOnce() {
        // Created before `board` loads so the first page includes it; the server's `id` names it.
        val postId = send("community/posts", """{"categoryId":1,"title":"Mine","content":"To be removed","images":[]}""")["id"].asInt
        val viewModel = board()
        val mine = votes(viewModel).single { it.isFreeWrite() && it.id == postId }
        // The writer's own post is flagged as theirs, which the delete action needs.
        assertTrue(mine.isMyVote)

        viewModel.handleIntent(FreeWriteAction.PostVoteDelete(mine))
        // The `in` checks compare with `equals`, so they depend on `ShowSnackBar` comparing by its
        // result.
        idleUntil { FreeWriteEvent.ShowSnackBar(ActionResult.DELETE_SUCCESS) in events }
        idleUntil { votes(viewModel).none { it.isFreeWrite() && it.id == postId } }
        assertTrue(votes(viewModel).none { it.isFreeWrite() && it.id == postId })

        // Any free-write item left after the deletion serves as the one reported.
        val other = votes(viewModel).first { it.isFreeWrite() }
        viewModel.handleIntent(FreeWriteAction.PostVoteReport(other))
        idleUntil { FreeWriteEvent.ShowSnackBar(ActionResult.REPORT_SUCCESS) in events }
        // The same item reported again must come back as a duplicate, not a second success.
        viewModel.handleIntent(FreeWriteAction.PostVoteReport(other))
        idleUntil { FreeWriteEvent.ShowSnackBar(ActionResult.REPORT_DUPLICATE) in events }
        assertTrue(FreeWriteEvent.ShowSnackBar(ActionResult.REPORT_DUPLICATE) in events)
    }
}
