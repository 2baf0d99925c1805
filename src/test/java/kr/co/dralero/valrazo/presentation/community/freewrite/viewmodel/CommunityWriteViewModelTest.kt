/*
 * Tests CommunityWriteViewModel against a local server started for each test, signed in as a
 * member from setUp whose token ApiClient.sessionToken returns. form builds the view model with
 * the upload use case over the app's content resolver and collects its effects on an unconfined
 * scope. It then initializes the form and waits for categories or an effect. Each test dispatches
 * intents and checks the effects and the form's state. Where posting must fail, boardSize confirms
 * the board still holds only the server's two starting posts.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.CommunityWriteIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.Effect
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules that the post form rests on, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CommunityWriteViewModelTest {
    private lateinit var server: LocalServer
    private lateinit var me: JsonObject
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val effects = mutableListOf<Effect>()

    @Before
    fun setUp() {
        server = LocalServer.start(0)
        me = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "auth/signup")
                .post("""{"email":"former@example.com","nickname":"former"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject }
        ApiClient.sessionToken = { me["token"].asString }
    }

    @After
    fun tearDown() {
        scope.cancel()
        ApiClient.sessionToken = { null }
        server.stop()
    }

    /**
     * Idles the main looper every 20 ms until done holds or 30 seconds pass, returning quietly at
     * the deadline so the assertion after it reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun form(baseUrl: String = server.baseUrl()): CommunityWriteViewModel {
        val api = ApiClient.apiService(baseUrl)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val viewModel = CommunityWriteViewModel(api, UploadImageWithPreSignedUrlUseCase(context.contentResolver, api))
        scope.launch { viewModel.effects.collect { effects += it } }
        viewModel.dispatchIntent(CommunityWriteIntent.Initialize)
        // Categories are needed because the tests pick the first one; an effect also ends the
        // wait, so a failed load does not stall for 30 seconds.
        idleUntil { viewModel.state.value.categories.isNotEmpty() || effects.isNotEmpty() }
        return viewModel
    }

    /**
     * Reads the board without a page size and counts its data array; the tests expect 2 when
     * nothing new was posted.
     */
    private fun boardSize(): Int = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "community/posts").build()).execute()
        .use { (JsonParser.parseString(it.body!!.string()).asJsonObject["data"] as JsonArray).size() }

    @Test
    fun aPostNeedsACategoryATitleAndText() {
        val viewModel = form()
        // Three submits, each missing one field in turn: with nothing chosen the result is
        // CATEGORY, with a category and text but no title it is TITLE, and with a title and blank
        // text it is CONTENT.
        viewModel.dispatchIntent(CommunityWriteIntent.Post)
        viewModel.dispatchIntent(CommunityWriteIntent.SelectCategory(viewModel.state.value.categories.first()))
        viewModel.dispatchIntent(CommunityWriteIntent.ContentChanged("Only text"))
        viewModel.dispatchIntent(CommunityWriteIntent.Post)
        viewModel.dispatchIntent(CommunityWriteIntent.TitleChanged("A title"))
        viewModel.dispatchIntent(CommunityWriteIntent.ContentChanged("   "))
        viewModel.dispatchIntent(CommunityWriteIntent.Post)

        // Only Required effects are compared, so any other effects the form sends do not change
        // the check.
        assertEquals(
            listOf(Effect.Missing.CATEGORY, Effect.Missing.TITLE, Effect.Missing.CONTENT),
            effects.filterIsInstance<Effect.Required>().map { it.missing },
        )
        assertEquals(2, boardSize())
    }

    @Test
    fun picturesPastTheLimitAreDroppedAndTold() {
        val viewModel = form()
        // 8 pictures and then 4 more make 12 against a limit of 10: the first 10 are kept in
        // order, 11 and 12 are dropped, and PhotoLimit is sent once.
        viewModel.dispatchIntent(CommunityWriteIntent.PhotosSelected((1..8).map { "/photos/$it.jpg" }))
        viewModel.dispatchIntent(CommunityWriteIntent.PhotosSelected((9..12).map { "/photos/$it.jpg" }))

        assertEquals((1..10).map { "/photos/$it.jpg" }, viewModel.state.value.photos)
        assertEquals(listOf<Effect>(Effect.PhotoLimit), effects)
        assertEquals(true, viewModel.isPhotoLimitReached())
    }

    @Test
    fun aPictureThatCantBeUploadedKeepsThePostBack() {
        val viewModel = form()
        viewModel.dispatchIntent(CommunityWriteIntent.SelectCategory(viewModel.state.value.categories.first()))
        viewModel.dispatchIntent(CommunityWriteIntent.TitleChanged("With a picture"))
        viewModel.dispatchIntent(CommunityWriteIntent.ContentChanged("That is gone"))
        // A path with no file behind it, so the upload cannot read the picture.
        viewModel.dispatchIntent(CommunityWriteIntent.PhotosSelected(listOf(File("/no/such/picture.jpg").path)))
        viewModel.dispatchIntent(CommunityWriteIntent.Post)
        idleUntil { effects.isNotEmpty() }

        assertEquals(listOf<Effect>(Effect.UploadFailed), effects)
        assertEquals(2, boardSize())
        // The title is still in state after the failure, so the member's input is not lost.
        assertEquals("With a picture", viewModel.state.value.title)
    }
}
