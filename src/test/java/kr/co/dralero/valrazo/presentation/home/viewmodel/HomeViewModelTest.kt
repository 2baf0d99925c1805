/*
 * Runs the home view model under Robolectric against a MockWebServer that serves the
 * popular-keyword list. It checks the search bar's keyword and hint, the trends list, the search
 * intents it starts, the sign-in event and the promotion-week flags. Each test builds a fresh view
 * model through viewModel(), which wires the real API client, user repository and week checker to
 * the local server and a shared preferences file. Network results land on the main looper, so the
 * tests idle it while polling with waitFor.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.register.RegisterType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weekchecker.ValrazoWeekChecker

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val server = MockWebServer()
    /**
     * Rank 1 is blank, yet the expected results start at "cica", so the blank entry is left out of
     * both the bar and the trends. Setting this to empty makes the server fail.
     */
    private var keywords = """[{"rank":1,"keyword":" "},{"rank":2,"keyword":"cica"},{"rank":3,"keyword":"retinol"}]"""
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = context.getSharedPreferences("home-test", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Answers only /popular-keywords, wrapped in data and meta, and only while keywords is
        // non-empty; every other request, or an emptied list, gets a 500.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/popular-keywords" && keywords.isNotEmpty()) {
                    MockResponse().setBody("""{"data":$keywords,"meta":{"success":true}}""")
                } else {
                    MockResponse().setResponseCode(500)
                }
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * weekId feeds the week checker; the search-intent lambda puts its third argument under
     * "keyword", which is what the search tests read back.
     */
    private fun viewModel(weekId: String? = null): HomeViewModel {
        val apiService = ApiClient.apiService(server.url("/").toString())
        return HomeViewModel(
            context, apiService, ValrazoWeekChecker(weekId), UserRepositoryImpl(preferences, apiService),
            { _, _, value, _ -> Intent("search").putExtra("keyword", value) }
        )
    }

    /**
     * Polls every 20 ms, idling the main looper each time, for up to 30 seconds; it returns
     * quietly on timeout, so the assertions after it report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSearchBarShowsTheMostSearchedKeywordAndTheHintWithoutOne() {
        val viewModel = viewModel()
        viewModel.onEvent(HomeLoadEvent)
        waitFor { viewModel.topBarState.value.keyword != null && viewModel.searchTrendsState.value.trends.isNotEmpty() }
        assertEquals("cica", viewModel.topBarState.value.keyword)
        // The shown keyword reports position 0 even though it is second in the server's list.
        assertEquals(0, viewModel.topBarState.value.impressionKeyword?.position)
        assertEquals(listOf("cica", "retinol"), viewModel.searchTrendsState.value.trends.map { it.keyword })

        // From here the server answers 500, so the second view model gets no keywords.
        keywords = ""
        val empty = viewModel()
        empty.onEvent(HomeLoadEvent)
        // Idling, a 300 ms pause and idling again give the failing request time to finish before
        // the test asserts that nothing was set.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(empty.topBarState.value.keyword)
        assertEquals("제품, 성분, 브랜드를 검색해 보세요", empty.searchHint(context))
    }

    @Test
    fun theSearchBarAndTheTrendsOpenTheSearchWithTheirKeyword() {
        val viewModel = viewModel()
        viewModel.onEvent(HomeLoadEvent)
        waitFor { viewModel.topBarState.value.keyword != null && viewModel.searchTrendsState.value.trends.isNotEmpty() }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Submitting the bar's impression keyword starts the search from the given activity,
        // carrying that keyword.
        viewModel.submitKeyword(activity, viewModel.topBarState.value.impressionKeyword)
        assertEquals("cica", shadowOf(activity).nextStartedActivity.getStringExtra("keyword"))

        // The trends click is given no activity, so the search is started from the application
        // context. Android requires such a start to carry FLAG_ACTIVITY_NEW_TASK, which the last
        // check masks out of the flags.
        viewModel.send(HomeContract.HomeEvent.SearchTrendClick)
        val trends = shadowOf(context).nextStartedActivity
        assertEquals("cica", trends.getStringExtra("keyword"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, trends.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun aSignInIsReportedWithTheUsersRegisterTypeAndNothingWithoutOne() {
        val viewModel = viewModel()
        val events = mutableListOf<HomeViewModel.Event>()
        // The collector starts on the main dispatcher, and the looper is idled before dispatching,
        // so it is already collecting when the first Logged arrives.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.events.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // The first Logged comes before any register type is saved and must emit nothing. After
        // KAKAO is saved through a second repository on the same preferences, the next Logged
        // emits Login("kakao").
        viewModel.dispatch(HomeViewModel.Action.Logged())
        UserRepositoryImpl(preferences, ApiClient.apiService(server.url("/").toString())).saveRegisterType(RegisterType.KAKAO)
        viewModel.dispatch(HomeViewModel.Action.Logged())
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf<HomeViewModel.Event>(HomeViewModel.Event.Login("kakao")), events)
    }

    @Test
    fun thePromotionWeeksBarAndLinkShowOnlyWhileAWeekRuns() {
        // A week id given to the checker counts as a running week: the flag is true and the link
        // is the id itself.
        val week = viewModel("week-12")
        assertEquals(true, week.showValraZoWeek.value)
        assertEquals("week-12", week.valraZoWeekLink.value)
        val menu = HomeMenuViewModel(ValrazoWeekChecker("week-12"))
        menu.onAction(HomeMenuViewModel.Action.Refresh)
        assertEquals(true, menu.weekTopBarActive().value)
        assertEquals("week-12", menu.weekTopBarLink())

        // Without a week id, a refresh leaves the flag false and the link null, while the menu's
        // link is an empty string.
        val none = viewModel()
        none.onIntent(HomeViewModel.Intent.Refresh)
        assertEquals(false, none.showValraZoWeek.value)
        assertNull(none.valraZoWeekLink.value)
        assertEquals("", HomeMenuViewModel(ValrazoWeekChecker()).weekTopBarLink())
    }
}
