/*
 * Backs the withdrawal-reason screen. The UI sends intents to handleIntent, which either updates
 * the single WithdrawalReasonViewState flow or emits a one-off WithdrawalReasonEffect for the
 * screen to act on. fetchWithdrawalReasons loads the reasons into state, and selectReason stores
 * the chosen id and emits the reason's text. Derived properties on the state decide whether the
 * list shows, whether a selection may proceed, and which label is sent to the withdrawal notice.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import model.WithdrawalReason as DeactivationReason
import base.IntentViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.garmelia.GetDeactivationReasonUseCase
import logging.AppLogger
import mvi.MviState
import mvi.UiState
import zp.ViewIntent

/**
 * 회원 탈퇴 사유 선택 뷰모델
 */
class WithdrawalReasonViewModel(
    private val getDeactivationReasonUseCase: GetDeactivationReasonUseCase
) : IntentViewModel<WithdrawalReasonViewModel.WithdrawalReasonIntent>() {
    /**
     * With no replay and no extra buffer, an effect emitted while nothing collects is dropped, and
     * emit suspends until current collectors receive it.
     */
    private val mutableEffects = MutableSharedFlow<WithdrawalReasonEffect>()
    val effects = mutableEffects.asSharedFlow()

    private val mutableState = MutableStateFlow(WithdrawalReasonViewState())
    val state = mutableState.asStateFlow()

    override fun handleIntent(intent: WithdrawalReasonIntent) {
        when (intent) {
            WithdrawalReasonIntent.OnBackPressed -> viewModelScope.launch {
                mutableEffects.emit(WithdrawalReasonEffect.OnBackPressed)
            }

            is WithdrawalReasonIntent.SelectReason -> selectReason(intent.reasonId)
            is WithdrawalReasonIntent.OpenDeepLink -> viewModelScope.launch {
                // A null link emits nothing.
                intent.link?.let { mutableEffects.emit(WithdrawalReasonEffect.OpenDeepLink(it)) }
            }

            is WithdrawalReasonIntent.ReasonInputChanged -> viewModelScope.launch {
                mutableState.update {
                    it.copy(reasonInputField = intent.textField)
                }
            }

            WithdrawalReasonIntent.GoToMyPage -> viewModelScope.launch {
                mutableEffects.emit(WithdrawalReasonEffect.GoToMyPage)
            }

            WithdrawalReasonIntent.GoToWithdrawalNotice -> viewModelScope.launch {
                // The label is read when the coroutine runs. If no selected reason is found in the
                // loaded list, the label is null and no navigation effect is emitted.
                state.value.reasonLabel?.let { reason ->
                    mutableEffects.emit(WithdrawalReasonEffect.GoToWithdrawalNotice(reason))
                }
            }

            is WithdrawalReasonIntent.ActionButtonClicked -> viewModelScope.launch {
                mutableEffects.emit(
                    WithdrawalReasonEffect.ActionButtonClicked(intent.actionName)
                )
            }

            WithdrawalReasonIntent.FetchWithdrawalReason -> {
                fetchWithdrawalReasons()
            }
        }
    }

    /**
     * Sets isLoading and clears isError first, then takes only the first value of the use case's
     * flow. On failure the previous reasons list is kept and isError is set. isLoading is cleared
     * in a separate update after either path, so a successful load ends with isLoading false,
     * isError false and the new reasons.
     */
    fun fetchWithdrawalReasons() {
        viewModelScope.launch {
            mutableState.update {
                it.copy(
                    isLoading = true,
                    isError = false,
                )
            }
            runCatching {
                val entities = getDeactivationReasonUseCase.getFlow().first()
                mutableState.update {
                    it.copy(
                        reasons = entities.map { entity ->
                            DeactivationReason.from(entity)
                        }
                    )
                }
            }.onFailure { err ->
                AppLogger.e(err)
                mutableState.update {
                    it.copy(
                        isError = true
                    )
                }
            }

            mutableState.update {
                it.copy(
                    isLoading = false,
                )
            }
        }
    }

    /**
     * The effect is emitted only for an id found in the loaded reasons, but selectedReasonId is
     * stored for any id passed in. The effect goes out before the state update.
     */
    fun selectReason(reasonId: Int) {
        viewModelScope.launch {
            val selectedReason = mutableState.value.reasons.find { it.id == reasonId }
            if (selectedReason != null) {
                mutableEffects.emit(
                    WithdrawalReasonEffect.SelectReasonEvent(selectedReason.text)
                )
            }
            mutableState.update {
                it.copy(
                    selectedReasonId = reasonId,
                )
            }
        }
    }

    data class WithdrawalReasonViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val reasons: List<DeactivationReason> = emptyList(),
        val selectedReasonId: Int? = null,
        val reasonInputField: TextFieldValue = TextFieldValue()
    ) : UiState {
        /**
         * Ignores the selection. For example, isLoading false, isError false and three reasons
         * gives true, while any load in progress gives false.
         */
        val isSubmittable: Boolean
            get() = isLoading.not() && isError.not() && reasons.isNotEmpty()

        /** The reasons are shown once a load brought some and the last load did not fail. */
        val isLoaded: Boolean
            get() = isError.not() && reasons.isNotEmpty()

        /**
         * For example, id 22 with empty input gives false and with input "abc" gives true. Any
         * other non-null id gives true, even one not in the list.
         */
        val hasValidSelection: Boolean
            get() {
                if (selectedReasonId == null) return false
                // Reason id 22 requires free-text input
                if (selectedReasonId == 22) {
                    return reasonInputField.text.isNotEmpty()
                }
                return true
            }

        /**
         * Finds the selected reason by id. When its hasInput is true, the typed text is appended
         * in parentheses, so text "Other" with input "abc" gives "Other(abc)". A null or unknown
         * id gives null.
         */
        val reasonLabel: String?
            get() = runCatching {
                val reason = reasons.find { it.id == selectedReasonId } ?: return@runCatching null
                if (reason.hasInput) {
                    "${reason.text}(${reasonInputField.text})"
                } else {
                    reason.text
                }
            }.getOrNull()
    }

    sealed class WithdrawalReasonIntent : ViewIntent {
        data object FetchWithdrawalReason : WithdrawalReasonIntent()
        data object OnBackPressed : WithdrawalReasonIntent()
        data class SelectReason(val reasonId: Int) : WithdrawalReasonIntent()
        data class OpenDeepLink(val link: String?) : WithdrawalReasonIntent()
        data class ReasonInputChanged(val textField: TextFieldValue) : WithdrawalReasonIntent()
        data object GoToMyPage : WithdrawalReasonIntent()
        data object GoToWithdrawalNotice : WithdrawalReasonIntent()

        data class ActionButtonClicked(val actionName: String) : WithdrawalReasonIntent()
    }

    /**
     * Most effects mirror an intent of the same name. SelectReasonEvent carries the reason's text
     * instead of its id, and GoToWithdrawalNotice carries the label built by reasonLabel.
     */
    sealed class WithdrawalReasonEffect : MviState {
        data object OnBackPressed : WithdrawalReasonEffect()
        data class SelectReasonEvent(val reason: String) : WithdrawalReasonEffect()
        data class OpenDeepLink(val link: String) : WithdrawalReasonEffect()
        data object GoToMyPage : WithdrawalReasonEffect()
        data class GoToWithdrawalNotice(val withdrawalReason: String) : WithdrawalReasonEffect()

        data class ActionButtonClicked(val actionName: String) : WithdrawalReasonEffect()
    }
}
