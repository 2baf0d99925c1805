package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import gender.Gender
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kr.co.dralero.valrazo.data.user.UserRepository
import kr.co.dralero.valrazo.domain.mypage.DismissMyPageReviewRequestUseCase
import kr.co.dralero.valrazo.domain.mypage.GetMyProductsUseCase
import kr.co.dralero.valrazo.domain.mypage.UpdateMyPageReviewDisplayedMillisUseCase
import kr.co.dralero.valrazo.domain.review.model.DraftReviewResult
import kr.co.dralero.valrazo.domain.review.model.ReviewSource
import kr.co.dralero.valrazo.domain.review.usecase.GetDraftReviewUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetWritableProductsUseCase
import kr.co.dralero.valrazo.domain.search.usecase.GetProductHistoryUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetChannelTalkUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetEventProfileRemainedDayUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserMyInfoUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserReviewPointsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateUserPhotoUseCase
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.thirdparty.RemoteConfigManager
import mypagemodel.ChannelTalkInfo
import mypagemodel.ReviewRequestProduct
import ordergoods.GetOrderGoodsProductUseCase
import profile.ProfileImage
import profilemapper.RandomProfileMapper
import rx.applySchedulers

class MyPageViewModel(
    private val userRepo: UserRepository,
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

    /**
     * event switches between the two timestamp variants; showEvent sets B and clearEvent resets to
     * A.
     */
    private val _event: MutableStateFlow<TimestampBase> = MutableStateFlow(TimestampBase.DefaultTimestampA())
    val event: StateFlow<TimestampBase>
        get() = _event

    private val _uiState = MutableStateFlow(MyPageUiState())
    val uiState: StateFlow<MyPageUiState>
        get() = _uiState

    /**
     * With no replay or buffer, an emit while nothing is collecting is dropped, not queued.
     */
    private val _sideEffectFlow: MutableSharedFlow<ReviewUiState> = MutableSharedFlow()
    val sideEffectFlow: SharedFlow<ReviewUiState> = _sideEffectFlow.asSharedFlow()

    fun clearUserState() {
        // Returns early so markCouponBoxChecked is called only while a new coupon is flagged.
        _uiState.value.let { mypageState ->
            if (!mypageState.userStats.hasNewCoupon) return
            userRepo.markCouponBoxChecked()
            // The lambda's own state is used, not the outer snapshot, so concurrent changes to
            // other fields are kept.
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

    fun updateLastEventWinning() {
        viewModelScope.launch {
            // Failures are swallowed; the caller gets no result either way.
            runCatching {
                updateLastEventWinningUseCase.invoke()
            }
        }
    }

    fun refreshUser(onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                userRepo.fetchAppConfig()
            }.onSuccess {
                loadMyPageData()
                // loadMyPageData only starts a coroutine, so onSuccess runs before the page data
                // has arrived.
                onSuccess()
            }.onFailure {
                onFail()
            }
        }
    }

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

    fun loadMyPageData() {
        // The old review request is cleared first so a stale card is not shown while the new data
        // loads.
        _uiState.update { state ->
            state.copy(
                isLoading = true,
                hasError = false,
                reviewRequestProduct = null
            )
        }

        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    hasError = true
                )
            }
        }

        // Every call runs on the IO dispatcher under this handler, so a failure in any async child
        // cancels the whole load and sets hasError; no partial results reach the state.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // All nine requests start at once; awaiting them in order below does not add latency,
            // since each is already running.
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

            val interval = RemoteConfigManager.instance.getMyPageReviewDisplayInterval()
            // daysUntil counts whole calendar days in the device time zone, so an account joined 6
            // days and 23 hours ago still fails the 7-day check.
            var isReviewRequestAvailable = my.joinedAtMillis.let { begin ->
                Instant.fromEpochMilliseconds(begin)
                    .daysUntil(Clock.System.now(), TimeZone.currentSystemDefault()).let { duration ->
                        duration >= 7
                    }
            }

            // A negative interval turns the review request off; zero skips the interval check.
            if (interval >= 0) {
                if (interval != 0) {
                    // interval is the remote-config value, already known to be positive here.
                    val minorInterval = interval * 24 * 60 * 1000L
                    val lastTime = System.currentTimeMillis() - my.myPageReviewDisplayedMillis
                    // A request is allowed only if the 7-day join rule holds and the time since
                    // the last display has reached minorInterval.
                    isReviewRequestAvailable = isReviewRequestAvailable && lastTime >= minorInterval
                }
            } else {
                isReviewRequestAvailable = false
            }

            var reviewRequestProduct: ReviewRequestProduct? = null

            // When not allowed, reviewRequestProduct stays null and the card is hidden.
            if (isReviewRequestAvailable) {
                // A writable product comes first, then the latest order, then a saved product.
                reviewRequestProduct = reviewNotDone.getOrNull(0)?.let { product ->
                    val draftCount = (getDraftReviewUseCase.invoke(product.productId).first()
                        as? DraftReviewResult.Success)?.count?.toInt()
                    ReviewRequestProduct.GgomMatcher.from(product, draftCount)
                }

                if (reviewRequestProduct == null) {
                    val orderGoodsProduct = orderGoods.getOrNull(0)
                    reviewRequestProduct = if (orderGoodsProduct != null) {
                        val draftCount = (getDraftReviewUseCase.invoke(orderGoodsProduct.productId).first()
                            as? DraftReviewResult.Success)?.count?.toInt()
                        ReviewRequestProduct.OrderMatcher.from(orderGoodsProduct, draftCount)
                    } else {
                        myProducts.getOrNull(0)?.let { product ->
                            val draftCount = (getDraftReviewUseCase.invoke(product.productId).first()
                                as? DraftReviewResult.Success)?.count?.toInt()
                            ReviewRequestProduct.ProductMatcher.from(product, draftCount)
                        }
                    }
                }
            }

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
            val eventRemainedDay = getEventProfileRemainedDayUseCase.invoke()

            // randomProfile stays null when the user already has a profile image URL.
            var randomProfile: ProfileImage.RandomProfile? = null
            _uiState.update { state ->
                var profile = my.profileImageUrl

                if (profile.isNullOrBlank()) {
                    // A missing user id falls back to 0, and a null gender falls back to the fixed
                    // default, so RandomProfileMapper always gets an input.
                    val userId = userRepo.getUserId()?.toInt() ?: 0
                    val gender = my.gender ?: "여성"
                    randomProfile = RandomProfileMapper
                        .map(userId, Gender.from(gender))
                }

                // The event banner shows only when remote config enables it and at least one day
                // remains.
                state.copy(
                    isLoading = false,
                    hasError = false,
                    profileImageUrl = profile,
                    randomProfile = randomProfile,
                    nickName = my.nickname,
                    barcodeUrl = my.barcodeUrl,
                    productResults = myProducts,
                    reviewRequestProduct = reviewRequestProduct,
                    userStats = userStats,
                    productVisits = history,
                    reviewPoints = reviewPoints,
                    product = ggomProduct.firstOrNull(),
                    shouldShowEventBanner = RemoteConfigManager.instance.isProfileEventAvailable() && eventRemainedDay > 0,
                    eventRemainedDay = eventRemainedDay,
                    channelTalkUserInfo = channelTalkUserInfo
                )
            }
        }

    }

    fun hideLoading() {
        _uiState.update { state ->
            state.copy(
                isLoading = false
            )
        }
    }

    fun clearEvent() {
        _event.value = TimestampBase.DefaultTimestampA()
    }

    fun emitEmptySideEffect() {
        launchSafely {
            _sideEffectFlow.emit(ReviewUiState.Empty)
        }
    }

    fun showLoading() {
        _uiState.update { state ->
            state.copy(
                isLoading = true
            )
        }
    }

    fun showEvent() {
        _event.value = TimestampBase.DefaultTimestampB()
    }

    fun sendUriRequest(uri: String, onFail: () -> Unit) {
        // A successful photo update reloads the whole page so the new image comes from the server
        // state.
        updateUserPhotoUseCase.invoke(uri).applySchedulers().subscribeSingle(
            onSuccess = {
                loadMyPageData()
            },
            onError = {
                onFail()
            }
        )
    }

}
