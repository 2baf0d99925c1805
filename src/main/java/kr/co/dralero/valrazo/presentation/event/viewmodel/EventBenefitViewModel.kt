/*
 * Holds the state of an event benefit screen as flows: snackbar, scroll position, the point and
 * coupon display, and one-off click side effects, all changed through onIntent.
 * fetchBenefitCouponPoint loads user stats on the IO dispatcher and switches the UI to Show.
 * updatePoint then patches only the point while Show is current. A failed fetch resets the UI to
 * Idle, while failed point refreshes and last-winning updates are dropped without changing state.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import hl.GetBenefitCouponPointUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.common.extension.toCommaString
import kr.co.dralero.valrazo.domain.user.usecase.GetUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.UpdateLastEventWinningUseCase
import snackbar.SnackBarType
import zp.ViewIntent

class EventBenefitViewModel(
    private val getBenefitCouponPointUseCase: GetBenefitCouponPointUseCase,
    private val getUserStatsUseCase: GetUserStatsUseCase,
    private val updateLastEventWinningUseCase: UpdateLastEventWinningUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * StateFlow skips values equal to the current one, so a new key is what lets an identical
     * message and icon show again.
     */
    private val mutableSnackBarState = MutableStateFlow(SnackBarState())
    val snackBarState: StateFlow<SnackBarState> = mutableSnackBarState

    private val mutableScrollState = MutableStateFlow<ScrollState>(ScrollState.Idle)
    val scrollState: StateFlow<ScrollState> = mutableScrollState

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * No replay and no buffer, so a side effect emitted while nothing collects is dropped, not
     * delivered later.
     */
    private val mutableSideEffects = MutableSharedFlow<SideEffect>()
    val sideEffects: SharedFlow<SideEffect> = mutableSideEffects

    fun updatePoint() {
        // A failed refresh keeps the point shown.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> } + ioDispatcher) {
            val asyncBenefitCouponPoint = async { getBenefitCouponPointUseCase() }
            val benefitCouponPoint = asyncBenefitCouponPoint.await()
            // While the state is Idle, for example before the first fetch succeeds or after it
            // fails, this leaves it unchanged, so a point refresh never creates Show on its own.
            mutableUiState.update {
                (it as? UiState.Show)?.copy(point = benefitCouponPoint.point) ?: it
            }
        }
    }

    fun onIntent(intent: Intent2) {
        when (intent) {
            is Intent2.ShowSnackBar -> mutableSnackBarState.update {
                it.copy(
                    message = intent.message,
                    icon = intent.icon,
                    key = intent.key,
                )
            }

            Intent2.ScrollToTop -> mutableScrollState.update {
                // The current time makes each request a distinct value, so repeated scroll-to-top
                // intents still emit; two requests within the same millisecond would collapse into
                // one.
                ScrollState.ScrollTop(System.currentTimeMillis())
            }

            Intent2.ClickPoint -> {
                viewModelScope.launch {
                    mutableSideEffects.emit(SideEffect.ClickPoint)
                }
            }

            Intent2.ClickCoupon -> {
                viewModelScope.launch {
                    mutableSideEffects.emit(SideEffect.ClickCoupon)
                }
            }

            is Intent2.ClickMyEvent -> {
                viewModelScope.launch {
                    mutableSideEffects.emit(SideEffect.ClickMyEvent(intent.hasNewEvent))
                }
            }

            Intent2.GetBenefitCouponPoint -> fetchBenefitCouponPoint()
            Intent2.UpdatePoint -> updatePoint()
            Intent2.UpdateLastEventWinning -> {
                viewModelScope.launch(ioDispatcher) {
                    // Any failure is caught and discarded, and no UI state depends on this call.
                    runCatching {
                        updateLastEventWinningUseCase()
                    }
                }
            }
        }
    }

    fun fetchBenefitCouponPoint() {
        // Any failure in the fetch drops the screen back to Idle, replacing a Show that was
        // already displayed.
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            mutableUiState.update { UiState.Idle }
        }
        viewModelScope.launch(exceptionHandler + ioDispatcher) {
            // first() takes only the first emission of the stats flow, so later stat changes reach
            // the UI only through another fetch or updatePoint.
            val userStats = async { getUserStatsUseCase().first() }.await()
            mutableUiState.update { UiState.Show(userStats.point, userStats.coupon, userStats.hasNewEvent) }
        }
    }

    sealed class Intent2 : ViewIntent {
        data class ShowSnackBar(
            val message: String,
            val icon: SnackBarType,
            val key: Long,
        ) : Intent2()

        object ScrollToTop : Intent2()

        data object ClickPoint : Intent2()

        data object ClickCoupon : Intent2()

        data class ClickMyEvent(val hasNewEvent: Boolean) : Intent2()

        data object GetBenefitCouponPoint : Intent2()

        data object UpdatePoint : Intent2()

        data object UpdateLastEventWinning : Intent2()
    }

    sealed class UiState {
        data object Idle : UiState()

        data class Show(
            val point: Int,
            val coupon: Int,
            val hasNewEvent: Boolean,
        ) : UiState() {

            /**
             * With Int.MAX_VALUE as the cap, the point is never capped and is always shown in
             * full. Both texts are computed in the constructor, so copy with a new point
             * recomputes them.
             */
            val pointText: String = getText(point, Int.MAX_VALUE)

            /**
             * Coupon 150 is above 99 and becomes 99 followed by "+", while 99 itself is not above
             * the cap and is shown as is.
             */
            val couponText: String = getText(coupon, 99)

            // Counts above the cap are shown as the cap followed by "+"
            fun getText(count: Int, max: Int) = if (count > max) {
                "${max.toCommaString()}+"
            } else {
                count.toCommaString()
            }
        }
    }

    sealed class SideEffect : mvi.UiState {
        data object ClickPoint : SideEffect()

        data object ClickCoupon : SideEffect()

        data class ClickMyEvent(val hasNewEvent: Boolean) : SideEffect()
    }

    /**
     * The defaults give an empty message with key 0 before any ShowSnackBar intent arrives.
     */
    data class SnackBarState(
        val message: String = "",
        val icon: SnackBarType = SnackBarType.DEFAULT,
        val key: Long = 0L,
    ) : mvi.UiState

    sealed class ScrollState : mvi.UiState {
        object Idle : ScrollState()

        /**
         * The timestamp makes repeated scroll requests unequal values for the StateFlow.
         */
        data class ScrollTop(val timeStamp: Long) : ScrollState()
    }
}
