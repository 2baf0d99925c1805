/*
 * Runs MyPageViewModel against a LocalServer started fresh for each test, through a real Retrofit
 * ApiService. signedInApi signs a new user up over plain OkHttp, then builds an API whose every
 * request carries that user's bearer token; viewModel wires the view model from that API and one
 * SharedPreferences file. The view model is given Dispatchers.IO, so each test triggers work and
 * then polls with waitFor, which drains the main looper between checks until the expected state
 * appears.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.home.repo.BusinessInformationRepositoryImpl
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.mypage.DismissMyPageReviewRequestUseCase
import kr.co.dralero.valrazo.domain.mypage.GetMyProductsUseCase
import kr.co.dralero.valrazo.domain.mypage.UpdateMyPageReviewDisplayedMillisUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetDraftReviewUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetWritableProductsUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetProductHistoryUseCase
import kr.co.dralero.valrazo.domain.user.usecase.CheckAppVersionUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetChannelTalkUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileRemainedDayUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserMyInfoUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserOptionalPolicyUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserReviewPointsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.PutUserOptionalPolicyUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateRejectAdPushUpdateDayUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateUserPhotoUseCase
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ordergoods.GetOrderGoodsProductUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import setting.SettingMenu

@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest {
    private lateinit var server: LocalServer
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This one file backs the user repository and every preference-based use case the view model
     * is given.
     */
    private val preferences = context.getSharedPreferences("mypage-test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // A new server per test, stopped in tearDown, so users signed up in one test never meet
        // another test.
        server = LocalServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The API as the user [nickname] sees it (the server names the user by the sign-up's token). */
    private fun signedInApi(nickname: String): Pair<ApiService, String> {
        val signUp = Request.Builder().url(server.baseUrl() + "auth/signup")
            .post("""{"email":"$nickname@example.com","nickname":"$nickname"}""".toRequestBody("application/json".toMediaType()))
            .build()
        // The response's data object gives the token and the user id; use closes the response once
        // both are read.
        val (token, userId) = OkHttpClient().newCall(signUp).execute().use {
            val data = JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
            data["token"].asString to data["userId"].asString
        }
        // The interceptor adds the bearer header to every request the API makes, so each call acts
        // as the signed-up user.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // Gson decodes response bodies and the RxJava2 adapter serves any Rx return types of
        // ApiService; the user id is returned for later assertions.
        return Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService::class.java) to userId
    }

    /** My page's view model over [api], as the component builds it. */
    private fun viewModel(api: ApiService): MyPageViewModel {
        // One repository instance is passed both to GetUserUseCase and as its own argument, so
        // both read the same stored user.
        val users = UserRepositoryImpl(preferences, api)
        // Arguments are positional and must follow the constructor's order exactly.
        return MyPageViewModel(
            BusinessInformationRepositoryImpl(api), GetUserOptionalPolicyUseCase(api), PutUserOptionalPolicyUseCase(api),
            GetUserUseCase(users), UpdateRejectAdPushUpdateDayUseCase(preferences), ApplicationUtil(context, preferences),
            CheckAppVersionUseCase(api), Dispatchers.IO, "gateway", "commerce", "web", users,
            GetUserMyInfoUseCase(api, preferences), GetOrderGoodsProductUseCase(api), GetMyProductsUseCase(api),
            GetUserStatsUseCase(api), GetUserReviewPointsUseCase(api), GetProductHistoryUseCase(api), UpdateUserPhotoUseCase(),
            UpdateLastEventWinningUseCase(preferences), UpdateMyPageReviewDisplayedMillisUseCase(preferences),
            DismissMyPageReviewRequestUseCase(preferences), GetDraftReviewUseCase(preferences), GetWritableProductsUseCase(api),
            GetEventProfileRemainedDayUseCase(api), GetChannelTalkUserUseCase(api),
        )
    }

    /**
     * Polls done every 20 ms for up to 30 s, running pending main-looper tasks each round. It
     * returns silently on timeout, leaving the failure to the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadingMyPageShowsTheSignedInUserAndTheirSupportChatMember() {
        val (api, userId) = signedInApi("mypageuser")
        val viewModel = viewModel(api)

        viewModel.loadMyPageData()
        // isLoading is already true right after the call, before any request has answered.
        assertTrue(viewModel.uiState.value.isLoading)
        waitFor { !viewModel.uiState.value.isLoading }

        val state = viewModel.uiState.value
        assertFalse(state.hasError)
        assertEquals("mypageuser", state.nickName)
        // The support chat member id is the server's user id, and its profile name is the
        // nickname.
        assertEquals(userId, state.channelTalkInfo!!.memberId)
        assertEquals("mypageuser", state.channelTalkInfo!!.profile.name)
    }

    @Test
    fun anyFailedRequestEndsTheLoadWithTheErrorAndNoPartialData() {
        val (api, _) = signedInApi("erroruser")
        val viewModel = viewModel(api)
        // Stopping the server before loading makes every request of the load fail.
        server.stop()

        viewModel.loadMyPageData()
        waitFor { !viewModel.uiState.value.isLoading }

        assertTrue(viewModel.uiState.value.hasError)
        // The nickname stays empty: no part of the load is kept once a request fails.
        assertEquals("", viewModel.uiState.value.nickName)
    }

    @Test
    fun settingMenusLeadToTheirScreensAndTheContactToThePartnershipPage() {
        val (api, _) = signedInApi("settinguser")
        val viewModel = viewModel(api)
        val effects = mutableListOf<MyPageViewModel.Effect>()
        // The collector runs on the main dispatcher, which Robolectric runs only when the main
        // looper is idled, so the idle below starts it before any intent is sent.
        val collecting = kotlinx.coroutines.CoroutineScope(Dispatchers.Main).launch { viewModel.effects.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.handleIntent(MyPageViewModel.Intent.FetchSettingMenu)
        waitFor { viewModel.viewState.value.settingMenu.isNotEmpty() }
        // Fetching fills the view state with the full SettingMenu.menus() list.
        assertEquals(SettingMenu.menus(), viewModel.viewState.value.settingMenu)

        viewModel.handleIntent(MyPageViewModel.Intent.OnClickSettingMenu(SettingMenu.Account))
        viewModel.handleIntent(MyPageViewModel.Intent.OnClickSettingMenu(SettingMenu.DesignSystem))
        viewModel.handleIntent(MyPageViewModel.Intent.OnClickSettingMenu(SettingMenu.Contact))
        // Three clicks must give three effects in click order; the contact effect carries the view
        // state's allianceLink.
        waitFor { effects.size == 3 }
        // Cancelling stops the collector so it does not outlive the test.
        collecting.cancel()

        assertEquals(MyPageViewModel.Effect.StartAccountSetting, effects[0])
        assertEquals(MyPageViewModel.Effect.StartDesignSystemSimulator, effects[1])
        assertEquals(MyPageViewModel.Effect.OnClickContact(viewModel.viewState.value.allianceLink), effects[2])
    }
}
