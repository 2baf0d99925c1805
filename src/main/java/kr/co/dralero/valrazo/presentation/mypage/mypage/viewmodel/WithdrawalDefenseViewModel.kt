/*
 * Backs the screen shown before account withdrawal. It loads the user's in-progress orders, point
 * balance and coupon count into a state flow, keeps the chosen reason and the agreement flag, and
 * sends the leave request. handleIntent routes each intent to one of three actions: a state
 * update, a one-shot effect on the shared flow (navigation or event logging), or one of the two
 * network functions. Both network functions set isLoading before their request and clear it
 * afterwards. The Withdrawal intent reads the stored reason and hands it to submitWithdrawal,
 * which turns the result into a DeleteAccount effect.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.IntentViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.user.usecase.GetCommerceUserStatsUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetMyInfoFlowUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserUseCase
import kr.co.dralero.valrazo.domain.user.usecase.PostLeaveUseCase
import kr.co.dralero.valrazo.presentation.retrofit.handleRetrofitError
import app.register.RegisterType
import mvi.MviState
import mvi.UiState
import mvi.ViewIntent
import logging.AppLogger

class WithdrawalDefenseViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getCommerceUserStatsUseCase: GetCommerceUserStatsUseCase,
    private val postLeaveUseCase: PostLeaveUseCase,
    private val getMyInfoFlowUseCase: GetMyInfoFlowUseCase
) : IntentViewModel<WithdrawalDefenseViewModel.WithdrawalDefenseIntent>() {

    // 이벤트
    sealed class WithdrawalDefenseEffect : MviState {
        data object OnBackPressed : WithdrawalDefenseEffect() // 뒤로가기
        data object GoToCouponBox : WithdrawalDefenseEffect() // 쿠폰 수 클릭
        data class GoToOrderCatalog(val orderCount: Int) : WithdrawalDefenseEffect() // 주문 상품 수 클릭
        data object GoToPointHistory : WithdrawalDefenseEffect() // 포인트 클릭
        data object GoToMyPage : WithdrawalDefenseEffect() // 탈퇴하지 않고 돌아가기
        data object ClickWithdrawalButtonEventLog : WithdrawalDefenseEffect() // 탈퇴버튼 클릭 이벤트 로그
        data class ScreenTypeEventLog(val canWithdrawal: Boolean) : WithdrawalDefenseEffect() // 진입한 화면(탈퇴진행가능, 탈퇴불가) 이벤트 로그
        data object ImpressionWithdrawalDialog : WithdrawalDefenseEffect() // 탈퇴 다이얼로그 진입 이벤트로그
        data object ClickWithdrawalDialogCancelButton : WithdrawalDefenseEffect() // 탈퇴 다이얼로그 취소버튼 클릭 이벤트 로그
        data object ClickWithdrawalDialogConfirmButton : WithdrawalDefenseEffect() // 탈퇴 다이얼로그 확인버튼 클릭 이벤트 로그
        data class DeleteAccount(val successLeave: Boolean, val registerType: RegisterType?) : WithdrawalDefenseEffect() // 회원탈퇴 요청 결과
    }

    /**
     * Has no replay and no extra buffer. An effect emitted while nothing collects is dropped. When
     * collectors exist, emit suspends until each one takes the value.
     */
    private val eventChannel = MutableSharedFlow<WithdrawalDefenseEffect>()
    val events = eventChannel.asSharedFlow()

    private val _state: MutableStateFlow<WithdrawalDefenseViewState> =
        MutableStateFlow(WithdrawalDefenseViewState())
    val state = _state.asStateFlow()

    // 액션
    sealed class WithdrawalDefenseIntent : ViewIntent {
        data object OnBackPressed : WithdrawalDefenseIntent()

        data object FetchUserNickname : WithdrawalDefenseIntent() // 닉네임 가져오기

        data object FetchUserShoppingData : WithdrawalDefenseIntent() // 주문, 포인트, 쿠폰 데이터 가져오기

        data object GoToCouponBox : WithdrawalDefenseIntent() // 쿠폰 수 클릭
        data object GoToOrderCatalog : WithdrawalDefenseIntent() // 주문 상품 수 클릭
        data object GoToPointHistory : WithdrawalDefenseIntent() // 포인트 클릭
        data class ToggleAgreement(val isAgreed: Boolean) : WithdrawalDefenseIntent() // 동의 관련 변경
        data object GoToMyPage : WithdrawalDefenseIntent() // 마이페이지 이동

        data object Withdrawal : WithdrawalDefenseIntent() // 회원탈퇴 api

        data class SetupWithdrawalReason(val reason: String?) :
            WithdrawalDefenseIntent() // 탈퇴사유 선택한 값 셋팅

        data object ClickWithdrawalButton : WithdrawalDefenseIntent() // 회원탈퇴 버튼 클릭시
        data object ImpressionWithdrawalDialog : WithdrawalDefenseIntent() // 회원탈퇴 모달창 진입시
        data object ClickWithdrawalDialogCancelButton : WithdrawalDefenseIntent() // 회원탈퇴 모달창 취소 버튼 클릭시
        data object ClickWithdrawalDialogConfirmButton : WithdrawalDefenseIntent() // 회원탈퇴 모달창 확인 버튼 클릭시
    }

    // 화면 상태
    data class WithdrawalDefenseViewState(
        val withdrawalReason: String? = null,
        val nickname: String = "",
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val orderCount: Int? = null,
        val point: Int? = null,
        val couponCount: Int? = null,

        val isAgreed: Boolean = false // 회원 탈퇴 동의 여부
    ) : UiState {
        /**
         * True only once all three stats are loaded and the last load did not fail. For example,
         * orderCount 0 and couponCount 2 with point still null gives false.
         */
        val isSubmittable: Boolean
            get() = !isError && orderCount != null && point != null && couponCount != null

        /**
         * A null count counts as zero, so before stats arrive this is false.
         */
        val hasOrders: Boolean // 주문 내역 체크
            get() = (orderCount ?: 0) > 0

        /**
         * With orderCount 1 this is false whatever the agreement. With orderCount null and
         * isAgreed true it is true, because hasOrders treats null as zero.
         */
        val canWithdraw: Boolean // 회원탈퇴 가능 체크
            get() = !hasOrders && isAgreed
    }

    // 회원 탈퇴 진행
    fun submitWithdrawal(reasonCode: String) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Any code after
        // the try/catch is also skipped on cancellation.
        viewModelScope.launch {
            // showLoading
            _state.update{ it.copy(isLoading = true) }

            try {
                // Takes one value from the info flow before the leave request is sent. first()
                // suspends until the flow emits, and it throws if the flow completes without a
                // value, which lands in the catch.
                val myInfo = getMyInfoFlowUseCase().first()
                // A null reason has already been turned into an empty string by the Withdrawal
                // branch, so this always receives a non-null code.
                val successLeave = postLeaveUseCase(reasonCode) // 탈퇴 사유 (선택값이 없는 경우 공백값)

                // A false result still reaches the screen as a DeleteAccount effect. Only a thrown
                // error takes the catch path, and in that case no DeleteAccount is emitted.
                eventChannel.emit(
                    WithdrawalDefenseEffect.DeleteAccount(
                        successLeave = successLeave,
                        registerType = RegisterType.from(myInfo.registerType)
                    ))

            } catch (e: Throwable) {
                AppLogger.e(e)
                // The NotAllowedEvent dispatch is passed as a lambda. Whether and when it runs
                // depends on handleRetrofitError and the kind of error.
                handleRetrofitError(e) {
                    dispatchIntent(BaseViewModel.NotAllowedEvent())
                }
            }

            // hideLoading
            _state.update{ it.copy(isLoading = false) }
        }
    }

    /**
     * FetchUserShoppingData and Withdrawal call functions that launch their own coroutines. Every
     * other branch launches its own coroutine here.
     */
    override fun handleIntent(intent: WithdrawalDefenseIntent) {
        when (intent) {
            WithdrawalDefenseIntent.OnBackPressed -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.OnBackPressed)
                }
            }

            WithdrawalDefenseIntent.FetchUserNickname -> {
                viewModelScope.launch {
                    // A null user and a null nickname both leave the nickname as an empty string.
                    val name = getUserUseCase()?.nickname ?: ""

                    _state.update {
                        it.copy(nickname = name)
                    }
                }
            }

            WithdrawalDefenseIntent.FetchUserShoppingData -> {
                loadWithdrawalDefense()
            }

            WithdrawalDefenseIntent.GoToCouponBox -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.GoToCouponBox)
                }
            }

            WithdrawalDefenseIntent.GoToOrderCatalog -> {
                viewModelScope.launch {
                    // A null count, meaning stats are not loaded yet or failed to load, is sent to
                    // the order screen as 0.
                    val orderCount = _state.value.orderCount ?: 0
                    eventChannel.emit(
                        WithdrawalDefenseEffect.GoToOrderCatalog(
                            orderCount
                        )
                    )
                }
            }

            WithdrawalDefenseIntent.GoToPointHistory -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.GoToPointHistory)
                }
            }

            is WithdrawalDefenseIntent.ToggleAgreement -> {
                viewModelScope.launch {
                    // Only the flag changes here. canWithdraw recomputes from it on each read of
                    // the state.
                    _state.update { it.copy(isAgreed = intent.isAgreed) }
                }
            }

            WithdrawalDefenseIntent.GoToMyPage -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.GoToMyPage)
                }
            }

            WithdrawalDefenseIntent.Withdrawal -> {
                // This branch does not check canWithdraw or isSubmittable before submitting. It
                // sends whatever reason is stored at this moment.
                val reasonCode = _state.value.withdrawalReason
                submitWithdrawal(reasonCode ?: "")
            }

            is WithdrawalDefenseIntent.SetupWithdrawalReason -> {
                viewModelScope.launch {
                    // A null reason clears any earlier selection.
                    _state.update { it.copy(withdrawalReason = intent.reason) }
                }
            }

            // This branch and the three after it change no state. They only emit logging effects.
            WithdrawalDefenseIntent.ClickWithdrawalButton -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.ClickWithdrawalButtonEventLog)
                }
            }

            WithdrawalDefenseIntent.ImpressionWithdrawalDialog -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.ImpressionWithdrawalDialog)
                }
            }

            WithdrawalDefenseIntent.ClickWithdrawalDialogCancelButton -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.ClickWithdrawalDialogCancelButton)
                }
            }

            WithdrawalDefenseIntent.ClickWithdrawalDialogConfirmButton -> {
                viewModelScope.launch {
                    eventChannel.emit(WithdrawalDefenseEffect.ClickWithdrawalDialogConfirmButton)
                }
            }

        }
    }

    /**
     * isError is reset at the start, so a repeated load clears an earlier failure while the new
     * request runs.
     */
    fun loadWithdrawalDefense() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, isError = false) }

            try {
                // Maps inProgressOrderGoodsCount to orderCount, pointBalance to point and
                // downloadedCouponCount to couponCount.
                val stats = getCommerceUserStatsUseCase()
                _state.update {
                    it.copy(
                        orderCount = stats.inProgressOrderGoodsCount,
                        point = stats.pointBalance,
                        couponCount = stats.downloadedCouponCount
                    )
                }

                // Emitted after the state update, so a collector reading state at that point sees
                // the new counts. A count of 0 gives canWithdrawal true, and 3 gives false.
                eventChannel.emit(
                        WithdrawalDefenseEffect.ScreenTypeEventLog(
                        canWithdrawal = stats.inProgressOrderGoodsCount <= 0
                )
                )
            } catch (e: Throwable) {
                AppLogger.e(e)
                // Counts from an earlier successful load are kept. With isError true,
                // isSubmittable is still false.
                _state.update { it.copy(isError = true) }
            }

            // Placed after the try/catch, so loading ends on both success and failure.
            _state.update { it.copy(isLoading = false) }
        }
    }
}
