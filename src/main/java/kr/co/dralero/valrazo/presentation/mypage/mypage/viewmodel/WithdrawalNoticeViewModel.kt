/*
 * Converts screen intents into one-shot navigation events for a withdrawal notice screen.
 * handleIntent launches a coroutine per intent, and each navigation intent emits its matching
 * Event on a shared flow that the UI collects. SetupWithdrawalReason only stores a reason, which
 * GoToWithdrawalDefense later carries, so the reason must be set first or null is sent.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.IntentViewModel
import mvi.MviState
import zp.ViewIntent

class WithdrawalNoticeViewModel : IntentViewModel<WithdrawalNoticeViewModel.Intent>() {
    /**
     * With no replay or buffer, emit suspends until current collectors receive the event, and an
     * event emitted with no collector is lost.
     */
    private val _events: MutableSharedFlow<Event> = MutableSharedFlow()
    val events = _events.asSharedFlow()

    /**
     * Null until a SetupWithdrawalReason intent arrives, and a later one holding null clears it
     * again.
     */
    private var withdrawalReason: String? = null

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBackPressed -> {
                viewModelScope.launch {
                    _events.emit(Event.OnBackPressed)
                }
            }

            Intent.GoToModifyMyInfo -> {
                viewModelScope.launch {
                    _events.emit(Event.GoToModifyMyInfo)
                }
            }

            Intent.GoToMyPage -> {
                viewModelScope.launch {
                    _events.emit(Event.GoToMyPage)
                }
            }

            Intent.GoToWithdrawalDefense -> {
                viewModelScope.launch {
                    // Reads the stored reason when this coroutine runs, not when the intent
                    // arrived.
                    _events.emit(Event.GoToWithdrawalDefense(withdrawalReason = withdrawalReason))
                }
            }

            is Intent.SetupWithdrawalReason -> {
                viewModelScope.launch {
                    withdrawalReason = intent.reason
                }
            }
        }
    }

    sealed class Intent : ViewIntent {
        data object OnBackPressed : Intent()
        data object GoToModifyMyInfo : Intent()
        data object GoToMyPage : Intent()
        data object GoToWithdrawalDefense : Intent()
        data class SetupWithdrawalReason(val reason: String?) : Intent()
    }

    sealed class Event : MviState {
        data object OnBackPressed : Event()
        data object GoToModifyMyInfo : Event()
        data object GoToMyPage : Event()
        data class GoToWithdrawalDefense(val withdrawalReason: String?) : Event()
    }
}
