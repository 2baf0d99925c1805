package kr.co.dralero.valrazo.presentation.home.viewmodel

import android.content.Context
import android.content.Intent as AndroidIntent
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.navigation.ContentIntentFactory
import home.PopularKeyword
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend
import keyword.ImpressionKeyword
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import resources.R
import rollingbanner.HomeRollingBanner
import weekchecker.ValrazoWeekChecker

/**
 * The main screen's home state, shared by its tabs: the promotion week's bar and link, the sign-in
 * events that the main screen reports, the home tab's search bar with its popular keyword, and the
 * home screen's rolling banner and search trends. [context] is the application's.
 */
class HomeViewModel(
    private val context: Context,
    private val apiService: ApiService,
    private val valrazoWeekChecker: ValrazoWeekChecker,
    private val userRepository: UserRepositoryImpl,
    private val createSearchEntranceIntent: ContentIntentFactory,
) : ViewModel() {

    sealed class Event {
        data class Login(val registerType: String) : Event()
        data class SecondaryLogin(val registerType: String) : Event()
    }

    sealed class Action {
        /** The main screen was opened right after a sign-in. */
        class Logged : Action()
    }

    sealed class Intent {
        /** A tab is shown again: the week's state is read anew. */
        object Refresh : Intent()
    }

    /** The home search bar: the keyword it shows (null: the hint) and that keyword's origin. */
    data class TopBarState(
        val keyword: String? = null,
        val impressionKeyword: ImpressionKeyword? = null,
    ) {
        val impressionId: Any get() = impressionKeyword?.keyword.orEmpty()
    }

    /**
     * The rolling banner: its banners, the page shown and the indicator's page (1-based). The
     * banners come from the display-ad service, which is not rebuilt here, so none are loaded.
     */
    data class BannerState(
        val banners: List<HomeRollingBanner> = emptyList(),
        val currentIndex: Int = 0,
        val indicatorPage: Int = 0,
        val rollingBannerTracker: RollingBannerTracker? = null,
    )

    /** The search trends: the popular keywords, most searched first, and the one shown ([index]). */
    data class SearchTrendsState(val trends: List<PopularKeyword> = emptyList(), val index: Int = 0) {
        val items: List<HomeSearchTrend> get() = trends.map { HomeSearchTrend(it.rank, it.keyword, "", it.keyword) }
        val isSingle: Boolean get() = trends.size == 1
    }

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents

    private val mutableShowValraZoWeek = MutableLiveData(false)
    val showValraZoWeek: LiveData<Boolean> = mutableShowValraZoWeek

    /** The week's link while it runs (the week id that the checker holds), else null. */
    private val mutableValraZoWeekLink = MutableLiveData<String?>(null)
    val valraZoWeekLink: LiveData<String?> = mutableValraZoWeekLink

    private val mutableTopBarState = MutableStateFlow(TopBarState())
    val topBarState: StateFlow<TopBarState> = mutableTopBarState

    /** Each load brings the home tab back to its top (the time of the load). */
    private val mutableScrollToTopEvent = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val scrollToTopEvent: SharedFlow<Long> = mutableScrollToTopEvent

    private val mutableBannerState = MutableStateFlow(BannerState())
    val bannerState: StateFlow<BannerState> = mutableBannerState

    private val mutableSearchTrendsState = MutableStateFlow(SearchTrendsState())
    val searchTrendsState: StateFlow<SearchTrendsState> = mutableSearchTrendsState

    init {
        refreshWeek()
        viewModelScope.launch {
            mutableSearchTrendsState.value = SearchTrendsState(loadPopularKeywords())
        }
    }

    private suspend fun loadPopularKeywords(): List<PopularKeyword> =
        runCatching { apiService.getPopularKeywords().data }.getOrNull().orEmpty()
            .filter { it.keyword.isNotBlank() }

    fun dispatch(action: Action) {
        when (action) {
            is Action.Logged -> userRepository.getRegisterType()?.let { registerType ->
                mutableEvents.tryEmit(Event.Login(registerType.value))
            }
        }
    }

    fun onIntent(intent: Intent) {
        when (intent) {
            Intent.Refresh -> refreshWeek()
        }
    }

    private fun refreshWeek() {
        val isWeek = valrazoWeekChecker.isValrazoWeek()
        mutableShowValraZoWeek.value = isWeek
        mutableValraZoWeekLink.value = if (isWeek) valrazoWeekChecker.weekCheckerText() else null
    }

    /** Loads the most popular keyword into the search bar; without one the bar shows its hint. */
    fun onEvent(event: HomeLoadEvent) {
        viewModelScope.launch {
            val keywords = loadPopularKeywords()
            val top = keywords.firstOrNull()
            mutableTopBarState.value = TopBarState(
                keyword = top?.keyword,
                impressionKeyword = top?.let {
                    ImpressionKeyword(it.keyword, keywords.indexOf(it), SECTION_SEARCH_BAR, TYPE_POPULAR)
                },
            )
            mutableScrollToTopEvent.emit(System.currentTimeMillis())
        }
    }

    fun searchHint(context: Context): String = context.getString(R.string.home_search_hint)

    fun onImpression(context: Context, position: Int, section: String, type: String) {
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_IMPRESSION,
            bundleOf("ui_name" to section, "index" to position, "type" to type)
        )
    }

    fun onBackPressed(context: Context) {
        (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    /** Opens the search with the keyword that the bar shows (none: an empty search). */
    fun submitKeyword(context: Context, impressionKeyword: ImpressionKeyword?) {
        AnalyticsLogger.logEvent(
            context,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to "search_bar", "event_name_hint" to "product_search_begin")
        )
        context.startActivity(
            createSearchEntranceIntent.create(
                context, false, impressionKeyword?.keyword, ContentIntentFactory.ContentType.Text
            )
        )
    }

    /** The search trends roll on to the next keyword (after the last, the first). */
    fun increaseSearchTrendIndex() {
        val state = mutableSearchTrendsState.value
        if (state.trends.isNotEmpty()) mutableSearchTrendsState.value = state.copy(index = (state.index + 1) % state.trends.size)
    }

    /** A tap on the search trends opens the search with the keyword shown; the arrow opens the search. */
    fun send(event: HomeContract.HomeEvent) {
        when (event) {
            HomeContract.HomeEvent.SearchTrendMoreClick -> context.startActivity(
                createSearchEntranceIntent.create(context, false, null, ContentIntentFactory.ContentType.Text)
                    .addFlags(AndroidIntent.FLAG_ACTIVITY_NEW_TASK)
            )
            HomeContract.HomeEvent.SearchTrendClick -> {
                val keyword = searchTrendsState.value.let { it.trends.getOrNull(it.index) }?.keyword
                AnalyticsLogger.logEvent(
                    context,
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf("ui_name" to "search_trend", "keyword" to keyword)
                )
                context.startActivity(
                    createSearchEntranceIntent.create(context, false, keyword, ContentIntentFactory.ContentType.Text)
                        .addFlags(AndroidIntent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    fun setCurrentBannerIndex(index: Int) {
        mutableBannerState.value = mutableBannerState.value.copy(currentIndex = index)
    }

    /** The indicator shows the current page's place among the banners (pages roll endlessly). */
    fun updateBannerIndicatorState() {
        val state = mutableBannerState.value
        val page = if (state.banners.isEmpty()) 0 else Math.floorMod(state.currentIndex, state.banners.size) + 1
        mutableBannerState.value = state.copy(indicatorPage = page)
    }

    fun onBannerImpression(banner: HomeRollingBanner, position: Int, count: Int) {
        logBanner(LogEvent.LogEventName.UI_IMPRESSION, banner, position, count)
    }

    fun onBannerClick(banner: HomeRollingBanner, position: Int, count: Int) {
        logBanner(LogEvent.LogEventName.UI_CLICK, banner, position, count)
    }

    private fun logBanner(eventName: LogEvent.LogEventName, banner: HomeRollingBanner, position: Int, count: Int) {
        AnalyticsLogger.logEvent(
            context,
            eventName,
            bundleOf("ui_name" to "home_rolling_banner", "item_id" to banner.id, "index" to position, "count" to count)
        )
    }

    private companion object {
        const val SECTION_SEARCH_BAR = "home_search_bar"
        const val TYPE_POPULAR = "popular_keyword"
    }
}

/** The home tab asks for its data (the search bar's keyword). */
object HomeLoadEvent
