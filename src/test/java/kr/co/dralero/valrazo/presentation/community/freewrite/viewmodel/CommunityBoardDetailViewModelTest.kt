/*
 * Tests CommunityBoardDetailViewModel directly against a local server started fresh for each test,
 * with ApiClient.sessionToken returning the token of a member signed up in setUp. openPost builds
 * the view model, collects its effects into a shared list on an unconfined scope, and waits for
 * loading to settle. Each test then dispatches an intent and checks the effects or the snack bar
 * type.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import android.os.Looper
import app.api.ApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.BoardInfo
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailIntent.LoadBoard
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.Effect
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.SnackBarEvent
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules that a post's screen rests on, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CommunityBoardDetailViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var me: JsonObject
    /**
     * Unconfined runs each collector in the calling thread, so an effect lands in the list as soon
     * as it is emitted.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val effects = mutableListOf<Effect>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        me = send("auth/signup", """{"email":"writer@example.com","nickname":"writer"}""")
        ApiClient.sessionToken = { me["token"].asString }
    }

    @After
    fun tearDown() {
        // Cancelling the scope stops this test's collectors before sessionToken is reset and the
        // server stops.
        scope.cancel()
        ApiClient.sessionToken = { null }
        server.stop()
    }

    /**
     * Posts JSON with the member's token once me is set, so setUp's signup call can run before me
     * exists; the data object of the answer is returned.
     */
    private fun send(path: String, body: String): JsonObject =
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + (if (::me.isInitialized) me["token"].asString else ""))
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }

    /**
     * Idles the main looper every 20 ms until done holds or 30 seconds pass; at the deadline it
     * returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openPost(postId: Int): CommunityBoardDetailViewModel {
        // The user id comes from the signed-up member, and the isMine checks below depend on it.
        val viewModel = CommunityBoardDetailViewModel(ApiClient.apiService(server.baseUrl()), GetUserIdUseCase2 { me["userId"].asString })
        scope.launch { viewModel.effects.collect { effects += it } }
        viewModel.dispatchIntent(LoadBoard(postId))
        // The wait ends when loading has stopped and either the requested post is in state or an
        // effect has arrived, as when the post is not found.
        idleUntil { !viewModel.state.value.isLoading && (viewModel.state.value.boardContent.boardId == postId || effects.isNotEmpty()) }
        return viewModel
    }

    @Test
    fun theWriterDeletesTheirPostAndTheScreenCloses() {
        // Created by the member itself, so the screen should mark it as theirs.
        val postId = send("community/posts", """{"categoryId":1,"title":"Mine","content":"To be removed"}""")["id"].asInt
        val viewModel = openPost(postId)
        assertTrue(viewModel.state.value.boardContent.isMine)

        viewModel.dispatchIntent(CommunityBoardDetailViewIntent.DeleteBoard(postId))

        idleUntil { effects.isNotEmpty() }
        assertEquals(listOf<Effect>(Effect.Finish), effects)
        // Gone from the server: opening it again tells the screen that there is no such post.
        effects.clear()
        openPost(postId)
        assertEquals(listOf<Effect>(Effect.NotFoundBoard), effects)
    }

    @Test
    fun aCommentOnAPostThatIsGoneEndsAsNotFound() {
        val postId = send("community/posts", """{"categoryId":1,"title":"Soon gone","content":"..."}""")["id"].asInt
        val viewModel = openPost(postId)
        // Deleted through the API while the screen is open, so the comment below meets a post that
        // is gone.
        runBlocking { ApiClient.apiService(server.baseUrl()).deletePost(postId) }

        viewModel.dispatchIntent(CommunityBoardDetailViewIntent.WriteComment(BoardInfo(postId), viewModel.state.value.commentInputState.commentInput.copy(text = "late")))

        idleUntil { effects.isNotEmpty() }
        assertEquals(listOf<Effect>(Effect.NotFoundBoard), effects)
    }

    @Test
    fun aBlankCommentIsNotSent() {
        val viewModel = openPost(1)

        viewModel.dispatchIntent(CommunityBoardDetailViewIntent.WriteComment(BoardInfo(1), viewModel.state.value.commentInputState.commentInput.copy(text = "   ")))

        // Read straight after dispatch with no wait, so the blank check is expected to be set
        // before any request goes out.
        assertEquals(SnackBarEvent.Type.COMMENT_EMPTY, viewModel.snackBarEvent.value.type)
        // Post 1 still has only its one seeded comment.
        assertEquals(1, runBlocking { ApiClient.apiService(server.baseUrl()).getPostComments(1, 20, 0) }.data!!.size)
    }

    @Test
    fun anotherMembersPostIsReportedOnceAndASecondReportIsADuplicate() {
        val viewModel = openPost(1)
        // Post 1 is not this member's own post.
        assertFalse(viewModel.state.value.boardContent.isMine)

        viewModel.dispatchIntent(CommunityBoardDetailViewIntent.ReportBoard(1))
        idleUntil { viewModel.snackBarEvent.value.type != null }
        assertEquals(SnackBarEvent.Type.REPORT_SUCCESS, viewModel.snackBarEvent.value.type)

        viewModel.dispatchIntent(CommunityBoardDetailViewIntent.ReportBoard(1))
        // Waiting for the type to move off REPORT_SUCCESS tells the second answer apart from the
        // first.
        idleUntil { viewModel.snackBarEvent.value.type != SnackBarEvent.Type.REPORT_SUCCESS }
        assertEquals(SnackBarEvent.Type.REPORT_DUPLICATE, viewModel.snackBarEvent.value.type)
    }
}
