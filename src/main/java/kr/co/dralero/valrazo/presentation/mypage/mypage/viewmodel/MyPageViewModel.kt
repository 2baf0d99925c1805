/*
 * Holds the state for the settings screen and the my page screen, and for a list of followed
 * users. Settings input arrives as Intent values in handleIntent, which updates the
 * SettingViewState flow or emits one-shot Effect values. The my page screen is built by
 * loadMyPageData, which starts nine use case calls at once and combines their results into a
 * single MyPageUiState. The followed-user list is exposed as LiveData and is filled by load. The
 * user repository and getUserInfo serve all three.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import appversion.UpdateCheckResult
import base.BaseViewModel
import ei.User2
import gender.Gender
import businessrepository.BusinessInformationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.domain.mypage.DismissMyPageReviewRequestUseCase
import kr.co.dralero.valrazo.domain.mypage.GetMyProductsUseCase
import kr.co.dralero.valrazo.domain.mypage.UpdateMyPageReviewDisplayedMillisUseCase
import kr.co.dralero.valrazo.domain.review.model.DraftReviewResult
import kr.co.dralero.valrazo.domain.review.model.ReviewSource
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
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import logging.AppLogger
import mvi.MviState
import mvi.UiState
import mvi.ViewIntent
import mypage.ChannelTalkInfo
import mypage.ReviewRequestProduct
import ordergoods.GetOrderGoodsProductUseCase
import profile.ProfileImage
import profilemapper.RandomProfileMapper
import rx.applySchedulers
import rxutil.toSingle
import setting.BenefitPolicy
import setting.BenefitPolicyMapper
import setting.SettingMenu

/**
 * Every collaborator comes in through the constructor. The three domain strings are only printed
 * in the debug text, and ioDispatcher is only used by getUserInfo.
 */
class MyPageViewModel(
    private val homeRepository: BusinessInformationRepository,
    private val getUserOptionalPolicy: GetUserOptionalPolicyUseCase,
    private val putUserOptionalPolicy: PutUserOptionalPolicyUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val updateRejectAdPushUpdateDayUseCase: UpdateRejectAdPushUpdateDayUseCase,
    private val applicationUtil: ApplicationUtil,
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val gatewayDomain: String,
    private val commerceDomain: String,
    private val commerceWebViewDomain: String,
    private val userRepo: UserRepositoryImpl,
    private val getUserMyInfoUserCase: GetUserMyInfoUseCase,
    private val getOrderGoodsProductUseCase: GetOrderGoodsProductUseCase,
    private val getMyProductsUseCase: GetMyProductsUseCase,
    private val getUserStatsUseCase: GetUserStatsUseCase,
    private val getUserReviewPointsUseCase: GetUserReviewPointsUseCase,
    private val getProductHistoryUseCase: GetProductHistoryUseCase,
    private val updateUserPhotoUseCase: UpdateUserPhotoUseCase,
    private val updateLastEventWinningUseCase: UpdateLastEventWinningUseCase,
    private val updateMyPageReviewDisplayedMillisUseCase: UpdateMyPageReviewDisplayedMillisUseCase,
    private val dismissMyPageReviewRequestUseCase: DismissMyPageReviewRequestUseCase,
    private val getDraftReviewUseCase: GetDraftReviewUseCase,
    private val getWritableProductsUseCase: GetWritableProductsUseCase,
    private val getEventProfileRemainedDayUseCase: GetEventProfileRemainedDayUseCase,
    private val getChannelTalkUserUseCase: GetChannelTalkUserUseCase
) : BaseViewModel() {

    // Only putBenefitAgreedPolicy sets isLoading to true, and both it and fetchSettingMenu set it
    // back to false. hasUpdate becomes true only when the version check returns
    // UpdateCheckResult.Required.
    data class SettingViewState(
        val isLoading: Boolean = false,
        val settingMenu: List<SettingMenu> = emptyList(),
        val allianceLink: String = "",
        val version: String = "",
        val hasUpdate: Boolean = false,
    ) : UiState

    // One-shot events for the settings screen. They go through _effects, so a value emitted while
    // nothing is collecting is lost instead of replayed.
    sealed class Effect : MviState {
        data object OnBackPressed : Effect()
        data class OnClickContact(val allianceLink: String) : Effect()
        data object OnClickTerms : Effect()
        data object StartAccountSetting : Effect()
        data object StartDesignSystemSimulator : Effect()
        data object StartAppUpdate : Effect()

        data object StartDevTool : Effect()

        data object CheckDevicePush : Effect()

        data class ShowDebugInfo(val message: String) : Effect()

        data class ShowBenefitAgreedPolicyPopup(val policy: BenefitPolicy) : Effect()

        /**
         * Emitted after a failed policy update, with isAgreed already inverted, so the screen can
         * put the toggle back to its old position; type carries the policy code.
         */
        data class TogglePushPopup(
            val type: String,
            val isAgreed: Boolean,
        ) : Effect()

    }

    // Everything the settings screen can ask for, dispatched by handleIntent.
    sealed class Intent : ViewIntent {
        data object OnBackPressed : Intent()
        data object FetchSettingMenu : Intent()
        data object FetchVersionInfo : Intent()
        data class OnClickSettingMenu(val menu: SettingMenu) : Intent()

        data object FetchBenefitAgreedPolicy : Intent()

        data class PutBenefitAgreedPolicy(
            val optionalPolicyCode: String,
            val isAgreed: Boolean
        ) : Intent()

        data object StartAppUpdate : Intent()

    }

    // Starts from the SettingViewState defaults: an empty menu, an empty link and version, no
    // update and not loading.
    private val _viewState = MutableStateFlow(SettingViewState())
    val viewState: StateFlow<SettingViewState> = _viewState.asStateFlow()

    // No replay and no buffer, so emit suspends until every current collector has taken the value,
    // and it returns at once with the value dropped when there are none.
    private val _effects = MutableSharedFlow<Effect>()
    val effects = _effects.asSharedFlow()

    // Carries the formatted agreement date after a successful opt-in, with the same no-replay
    // behaviour as _effects.
    private val _dates = MutableSharedFlow<String>()
    val dates = _dates.asSharedFlow()


    // Runs in its own coroutine and skips the use case when no user, or no user id, is found.
    private fun launchRejectAdPushUpdate() {
        viewModelScope.launch {
            val user = getUserInfo()
            user?.id?.let { updateRejectAdPushUpdateDayUseCase.execute(it) }
        }
    }

    // trimMargin strips each line up to and including its leading '|'. A missing user prints as
    // the text null for both the ID and the session ID.
    private suspend fun buildBuildInfo(): String {
        val user = getUserInfo()

        val buildInfo = """< Build Info >
                        |Build Type : release
                        |Target Server : production
                        |Version Name : ${applicationUtil.versionName}
                        |Version Code : ${applicationUtil.versionCode}
                        |API GateWay Domain : $gatewayDomain
                        |API Commerce Domain : $commerceDomain
                        |WebView Domain : $commerceWebViewDomain
                        |
                        |< User Info >
                        |User ID : ${user?.id}
                        |Session ID : ${user?.sessionId}
                        |
                    """.trimMargin()

        return buildInfo
    }

    // Each branch either delegates to a private fetch or put method, or launches a coroutine,
    // because emitting to the shared flow is a suspending call.
    fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBackPressed -> {
                viewModelScope.launch {
                    _effects.emit(Effect.OnBackPressed)
                }
            }

            Intent.FetchSettingMenu -> {
                fetchSettingMenu()
            }

            Intent.FetchVersionInfo -> {
                fetchVersionInfo()
            }

            is Intent.OnClickSettingMenu -> {
                viewModelScope.launch {
                    when (intent.menu) {
                        SettingMenu.Account -> {
                            _effects.emit(Effect.StartAccountSetting)
                        }
                        SettingMenu.Contact -> {
                            // Uses the alliance link that fetchSettingMenu stored, which is an
                            // empty string until that call has finished or if it failed.
                            _effects.emit(Effect.OnClickContact(_viewState.value.allianceLink))
                        }
                        SettingMenu.Push -> {
                            _effects.emit(Effect.CheckDevicePush)
                        }
                        SettingMenu.Terms -> {
                            _effects.emit(Effect.OnClickTerms)
                        }
                        // Menus without a branch, such as anything other than these seven, fall to
                        // the empty else branch and emit nothing.
                        SettingMenu.DevTool -> {
                            viewModelScope.launch {
                                _effects.emit(Effect.StartDevTool)
                            }
                        }
                        SettingMenu.DebugInfo -> {
                            viewModelScope.launch {
                                // buildBuildInfo suspends while it loads the user on ioDispatcher,
                                // so the effect is emitted only after that lookup has finished.
                                _effects.emit(Effect.ShowDebugInfo(buildBuildInfo()))
                            }
                        }
                        SettingMenu.DesignSystem -> {
                            viewModelScope.launch {
                                _effects.emit(Effect.StartDesignSystemSimulator)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }

            Intent.FetchBenefitAgreedPolicy -> {
                fetchBenefitAgreedPolicy()
            }

            is Intent.PutBenefitAgreedPolicy -> {
                putBenefitAgreedPolicy(
                    optionalPolicyCode = intent.optionalPolicyCode,
                    isAgreed = intent.isAgreed,
                )
            }

            Intent.StartAppUpdate -> {
                viewModelScope.launch {
                    _effects.emit(Effect.StartAppUpdate)
                }
            }
        }
    }

    // The popup is shown only when the call succeeds, the result is not null, and
    // BenefitPolicyMapper gives a policy for the current time. A failure is logged, and a null at
    // either step ends the coroutine with no effect.
    private fun fetchBenefitAgreedPolicy() {
        viewModelScope.launch {
            runCatching {
                getUserOptionalPolicy.execute(IS_EVENT_BENEFIT_AGREED_POLICY_CODE)
            }.onFailure {
                AppLogger.error(it)
            }.onSuccess { result ->
                val userOptionalPolicy = result ?: return@launch
                // The mapper receives the current wall-clock millis, so whether it returns a
                // policy may depend on when it is called.
                val benefitPolicy = BenefitPolicyMapper.toPolicy(
                    item = userOptionalPolicy,
                    timestamp = System.currentTimeMillis(),
                ) ?: return@launch
                _effects.emit(Effect.ShowBenefitAgreedPolicyPopup(benefitPolicy))
            }
        }
    }

    // Any failure of the business-information request becomes an empty alliance link. The menu
    // list is therefore always filled, and isLoading is always cleared.
    private fun fetchSettingMenu() {
        viewModelScope.launch {
            runCatching {
                homeRepository.getBusinessInformation()
                    .map { it.allianceLink() }
                    .await()
            }.getOrElse { "" }.run {
                // Inside run, this is the link string that came out of getOrElse.
                _viewState.update {
                    it.copy(
                        isLoading = false,
                        settingMenu = SettingMenu.menus() + emptyList(),
                        allianceLink = this,
                    )
                }
            }
        }
    }

    // Builds a (hasUpdate, versionName) pair. Each half fails on its own, falling back to false
    // for hasUpdate and to an empty string for the version name, and then the state update reads
    // the pair as first and second.
    private fun fetchVersionInfo() {
        viewModelScope.launch {
            (runCatching {
                checkAppVersionUseCase.execute(versionCode = applicationUtil.versionCode)
                    .toSingle()
                    .await()
            }.map {
                // Only the Required result counts as an update, so any other UpdateCheckResult
                // leaves hasUpdate false.
                it is UpdateCheckResult.Required
            }.getOrElse {
                false
            } to runCatching {
                applicationUtil.versionName
            }.getOrElse {
                ""
            }).run {
                _viewState.update {
                    it.copy(
                        version = this.second,
                        hasUpdate = this.first
                    )
                }
            }
        }
    }

    // Moves the user lookup onto ioDispatcher. currentUser below makes the same call on whatever
    // thread calls it.
    suspend fun getUserInfo(): User2? = withContext(ioDispatcher) {
        getUserUseCase.execute()
    }

    /** The signed-in user, or null when nobody is signed in. */
    fun currentUser(): User2? = getUserUseCase.execute()

    // isLoading goes true first and false last, whatever the outcome. The agreed path emits the
    // current date on dates, and the declined path records the ad-push rejection for the user.
    fun putBenefitAgreedPolicy(
        optionalPolicyCode: String,
        isAgreed: Boolean
    ) {
        viewModelScope.launch {
            _viewState.update {
                it.copy(
                    isLoading = true,
                )
            }
            // The flag value is sent as given, and the branches below treat isAgreed=true as
            // opting in.
            runCatching {
                putUserOptionalPolicy.execute(
                    optionalPolicyCode = optionalPolicyCode,
                    isAgreed = isAgreed,
                )
            }.onFailure {
                AppLogger.error(it)
                // Example: if a request to set the flag to true fails, TogglePushPopup carries
                // false so the screen can show the switch off again.
                _effects.emit(
                    Effect.TogglePushPopup(
                        type = optionalPolicyCode,
                        isAgreed = isAgreed.not()
                    )
                )
                // Runs after the revert effect has been emitted, because emit suspends until
                // collectors have received it.
                handleUnknownErrorOnRemote()
            }.onSuccess { _ ->
                if (isAgreed) {
                    _dates.emit(formatCurrentDate())
                } else {
                    // This starts a separate coroutine, so the isLoading=false update below can
                    // run before the rejection day is stored.
                    launchRejectAdPushUpdate()
                }
            }
            _viewState.update {
                it.copy(
                    isLoading = false,
                )
            }
        }
    }

    // The opt-in is required because byUnicodePattern sits behind FormatStringsInDatetimeFormats.
    @OptIn(FormatStringsInDatetimeFormats::class)
    fun formatCurrentDate(): String {
        // Year, month and day come out zero-padded (MM, dd), with the pattern's literal characters
        // between them. A new format is built on each call.
        val customFormat = LocalDateTime.Format {
            byUnicodePattern("yyyy년 MM월 dd일")
        }

        // Uses the device's current default time zone, so the date shown is the local calendar day
        // at the moment of the call.
        return Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .format(customFormat)
    }



    // showEvent switches the value to DefaultTimestampB, and clearEvent resets it to
    // DefaultTimestampA, which is also the starting value.
    private val _event: MutableStateFlow<TimestampBase> = MutableStateFlow(TimestampBase.DefaultTimestampA())
    val event: StateFlow<TimestampBase>
        get() = _event

    // The single state for the my page screen. It is written by loadMyPageData, clearUserState and
    // the loading overrides.
    private val _uiState = MutableStateFlow(MyPageUiState())
    val uiState: StateFlow<MyPageUiState>
        get() = _uiState

    // Same no-replay shared flow as _effects. Its only emitter here is emitEmptySideEffect.
    private val _sideEffectFlow: MutableSharedFlow<MyPageSideEffect> = MutableSharedFlow()
    val sideEffectFlow: SharedFlow<MyPageSideEffect> = _sideEffectFlow.asSharedFlow()

    // Does nothing unless the current stats show a new coupon. Otherwise it marks the coupon box
    // as checked in the repository, then clears only hasNewCoupon and keeps the other stats.
    fun clearUserState() {
        _uiState.value.let { mypageState ->
            if (!mypageState.userStats.hasNewCoupon) return
            userRepo.markCouponBoxChecked()
            _uiState.update { mypageState ->
                val userData = mypageState.userStats.copy(
                    hasNewCoupon = false
                )

                mypageState.copy(
                    userStats = userData
                )
            }
        }
    }

    // A failure of the use case is caught and dropped with no logging or state change.
    fun updateLastEventWinning() {
        viewModelScope.launch {
            runCatching {
                updateLastEventWinningUseCase.invoke()
            }
        }
    }

    // onSuccess runs right after loadMyPageData returns. That method only launches its work, so
    // the callback fires before the fresh page data arrives.
    fun refreshUser(onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                userRepo.deletePhotos()
            }.onSuccess {
                loadMyPageData()
                onSuccess()
            }.onFailure {
                onFail()
            }
        }
    }

    // No runCatching here, unlike updateLastEventWinning.
    fun dismissReviewRequest() {
        viewModelScope.launch {
            dismissMyPageReviewRequestUseCase.invoke()
        }
    }

    fun updateReviewDisplayedMillis() {
        viewModelScope.launch {
            updateMyPageReviewDisplayedMillisUseCase.invoke()
        }
    }

    // The synchronous update runs first, so the screen shows loading and loses any old review
    // request before the new data comes in.
    fun loadMyPageData() {
        _uiState.update { state ->
            state.copy(
                isLoading = true,
                hasError = false,
                reviewRequestProduct = null
            )
        }

        // Catches any exception that escapes the launched coroutine below, including one from any
        // of the async children. Loading ends and hasError is set, and the other fields keep their
        // previous values.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    hasError = true
                )
            }
        }

        // Every async call starts before the first await, so all nine requests run at the same
        // time. If any child fails, the parent coroutine is cancelled and the exception reaches
        // exceptionHandler.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // Several sources are flows, and first() takes only their first emitted value.
            val myInfoDeferred = async { getUserMyInfoUserCase.invoke().first() }
            val orderGoodsDeferred = async { getOrderGoodsProductUseCase.invoke(false, true) }
            val myProductsDeferred = async { getMyProductsUseCase.invoke().first() }
            val userStatsDeferred = async { getUserStatsUseCase.invoke().first() }
            val historyDeferred = async { getProductHistoryUseCase.invoke().first() }
            val reviewNotDoneDeferred = async { getWritableProductsUseCase.invoke(filterReviewed = true) }
            val reviewPointsDeferred = async { getUserReviewPointsUseCase.invoke() }
            val ggomDeferred = async { getWritableProductsUseCase.invoke(source = ReviewSource.GGOM) }
            val channeltalkDeferred = async { getChannelTalkUserUseCase.invoke() }

            val my = myInfoDeferred.await()
            val orderGoods = orderGoodsDeferred.await()
            val myProducts = myProductsDeferred.await()
            val userStats = userStatsDeferred.await()
            val history = historyDeferred.await()
            val reviewNotDone = reviewNotDoneDeferred.await()
            val reviewPoints = reviewPointsDeferred.await()
            val ggomProduct = ggomDeferred.await()
            val channelTalkUser = channeltalkDeferred.await()

            // The interval is read in days; the check below turns it into milliseconds.
            val interval = RemoteConfigManager.instance.getMyPageReviewDisplayInterval()
            // Whole days from the join time to now, counted in the system time zone. Example:
            // joined 10 days ago gives 10 >= 7, so a request is allowed; joined 6 days ago gives
            // false.
            var isReviewRequestAvailable = my.joinedAtMillis.let { begin ->
                Instant.fromEpochMilliseconds(begin)
                    .daysUntil(Clock.System.now(), TimeZone.currentSystemDefault()).let { duration ->
                        duration >= 7
                    }
            }

            // A negative interval turns the review request off; zero skips the interval check.
            if (interval >= 0) {
                if (interval != 0) {
                    // Example: with an interval of 3 days, minorInterval is 3*24*60*60*1000 =
                    // 259,200,000. If the request was last shown 2 days (172,800,000 ms) ago, that
                    // is less, so the request is suppressed.
                    val minorInterval = interval * 24 * 60 * 60 * 1000L
                    val lastTime = System.currentTimeMillis() - my.myPageReviewDisplayedMillis
                    isReviewRequestAvailable = isReviewRequestAvailable && lastTime >= minorInterval
                }
            } else {
                isReviewRequestAvailable = false
            }

            var reviewRequestProduct: ReviewRequestProduct? = null

            // No product is looked at, and reviewRequestProduct stays null, unless the account-age
            // and interval checks both passed.
            if (isReviewRequestAvailable) {
                // A writable product comes first, then the latest order, then a saved product.
                reviewRequestProduct = reviewNotDone.getOrNull(0)?.let { product ->
                    val draftCount = (getDraftReviewUseCase.invoke(product.productId).first()
                        as? DraftReviewResult.Success)?.count?.toInt()
                    // The draft count is taken only when the first draft-review emission is a
                    // Success; any other result gives a null count.
                    ReviewRequestProduct.GgomMatcher.from(product, draftCount)
                }

                // The order list is consulted only when there is no writable product, and the
                // saved products only when the order list is also empty.
                if (reviewRequestProduct == null) {
                    val orderGoodsProduct = orderGoods.getOrNull(0)
                    reviewRequestProduct = if (orderGoodsProduct != null) {
                        val draftCount = (getDraftReviewUseCase.invoke(orderGoodsProduct.productId).first()
                            as? DraftReviewResult.Success)?.count?.toInt()
                        ReviewRequestProduct.OrderMatcher.from(orderGoodsProduct, draftCount)
                    } else {
                        // If all three lists are empty, no review request is shown.
                        myProducts.getOrNull(0)?.let { product ->
                            val draftCount = (getDraftReviewUseCase.invoke(product.productId).first()
                                as? DraftReviewResult.Success)?.count?.toInt()
                            ReviewRequestProduct.ProductMatcher.from(product, draftCount)
                        }
                    }
                }
            }

            // A null userSign or memberPhone becomes an empty string. Every other field is copied
            // as it is.
            val channelTalkUserInfo = ChannelTalkInfo(
                appId = channelTalkUser.appId,
                memberId = channelTalkUser.memberId,
                userSign = channelTalkUser.userSign ?: "",
                profileName = channelTalkUser.profileName,
                memberName = channelTalkUser.memberName,
                memberPhone = channelTalkUser.memberPhone ?: "",
                unsubscribed = channelTalkUser.unsubscribed,
                appIdTest = channelTalkUser.appIdTest,
                unsubscribedTest = channelTalkUser.unsubscribedTest
            )
            // Called after all the parallel requests have been awaited, so it adds one more
            // sequential step before the state is written.
            val eventRemainedDay = getEventProfileRemainedDayUseCase.invoke()

            // Declared outside the update lambda so the lambda can set it. It stays null when the
            // user has a profile image URL.
            var randomProfile: ProfileImage.RandomProfile? = null
            _uiState.update { state ->
                var profile = my.profileImageUrl

                // profileUrl is still written below with the original null or blank value, and the
                // random profile is given alongside it.
                if (profile.isNullOrBlank()) {
                    // A missing user id falls back to 0. The gender falls back to a fixed string,
                    // and both go to Gender.from and RandomProfileMapper.
                    val userId = userRepo.getUserId()?.toInt() ?: 0
                    val gender = my.gender ?: "여성"
                    randomProfile = RandomProfileMapper
                        .map(userId, Gender.from(gender))
                }

                // writableGgomProduct keeps only the first GGOM product, or null. The banner needs
                // the remote flag to be on and more than zero days left.
                state.copy(
                    isLoading = false,
                    hasError = false,
                    profileUrl = profile,
                    randomProfile = randomProfile,
                    nickName = my.nickname,
                    tags = my.tags,
                    myProducts = myProducts,
                    reviewRequestProduct = reviewRequestProduct,
                    userStats = userStats,
                    recentlyViewedProducts = history,
                    userReviewPoints = reviewPoints,
                    writableGgomProduct = ggomProduct.firstOrNull(),
                    showEventProfileBanner = RemoteConfigManager.instance.isProfileEventAvailable() && eventRemainedDay > 0,
                    remainedEventProfileDay = eventRemainedDay,
                    channelTalkInfo = channelTalkUserInfo
                )
            }
        }

    }

    // Changes only isLoading on the my page state and leaves the settings viewState alone;
    // showLoading does the same.
    override fun hideLoading() {
        _uiState.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }

    fun clearEvent() {
        _event.value = TimestampBase.DefaultTimestampA()
    }

    // The only side effect sent is ScrollToTop, and it is emitted through launchSafely from the
    // base class.
    fun emitEmptySideEffect() {
        launchSafely {
            _sideEffectFlow.emit(MyPageSideEffect.ScrollToTop)
        }
    }

    // Sets isLoading to true without clearing hasError or any data.
    override fun showLoading() {
        _uiState.update { state ->
            state.copy(
                isLoading = true
            )
        }
    }

    // Once set, the B value stays until clearEvent replaces it.
    fun showEvent() {
        _event.value = TimestampBase.DefaultTimestampB()
    }

    // The photo upload runs as an Rx single. A success reloads the whole page through
    // loadMyPageData, and onFail runs only on error.
    fun sendUriRequest(uri: String, onFail: () -> Unit) {
        updateUserPhotoUseCase.invoke(uri).applySchedulers().subscribeSingle(
            onSuccess = {
                loadMyPageData()
            },
            onError = {
                onFail()
            }
        )
    }

    // The followed users' list (FollowingActivity): loaded from the server on each load.
    private val followedUsers = androidx.lifecycle.MutableLiveData<List<user.UserItem>>()
    // Set true while load is fetching and false when it ends, whether the fetch worked or not.
    private val followedUsersLoading = androidx.lifecycle.MutableLiveData<Boolean>()

    // Exposed as read-only LiveData, so only load can write the list.
    fun users(): androidx.lifecycle.LiveData<List<user.UserItem>> = followedUsers

    fun loading(): androidx.lifecycle.LiveData<Boolean> = followedUsersLoading

    // Emits only after followedUsers has a value, so nothing is emitted before the first
    // successful load.
    fun empty(): androidx.lifecycle.LiveData<Boolean> = followedUsers.map { it.isEmpty() }

    // Runs on viewModelScope, which uses the main dispatcher, so both setValue calls happen on the
    // main thread.
    fun load() {
        viewModelScope.launch {
            followedUsersLoading.value = true
            // Each followed user is mapped with UserItem::from. On failure the error is logged and
            // the previous list stays in place.
            runCatching { userRepo.getFollowedUsers().map(user.UserItem::from) }
                .onSuccess { followedUsers.value = it }
                .onFailure { AppLogger.e(it) }
            // Runs after both the success and the failure branch, so the loading flag always ends
            // false.
            followedUsersLoading.value = false
        }
    }

    // The code sent when fetchBenefitAgreedPolicy asks for the user's optional policy.
    companion object {
        private const val IS_EVENT_BENEFIT_AGREED_POLICY_CODE = "is_event_benefit_agreed"
    }
}
