/*
 * Maps each screen intent either to a change of the loading flag or to one UI effect for the
 * activity to carry out. Effects go through a buffered channel read as a flow. Each effect is
 * taken by one collector, and effects sent while none collects wait in the buffer.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The account screen's state: the loading spinner shown during the sign-out, and the effects that
 * the screen's taps ask of the activity (back, the logout dialog's logs, the sign-out, withdrawal).
 */
class AccountSettingViewModel : ViewModel() {

    sealed interface AccountSettingViewIntent {
        data object NavigateBack : AccountSettingViewIntent
        data object LogoutClick : AccountSettingViewIntent
        data object LogoutConfirmed : AccountSettingViewIntent
        data object LogoutCancelled : AccountSettingViewIntent
        data object DialogDismissed : AccountSettingViewIntent
        data object WithdrawalClick : AccountSettingViewIntent
        data object StartLoading : AccountSettingViewIntent
        data object StopLoading : AccountSettingViewIntent
    }

    sealed interface UiEffect {
        data object Back : UiEffect
        data object LogoutClick : UiEffect
        data object LogoutAlertConfirm : UiEffect
        data object LogoutAlertCancel : UiEffect
        data object SignOut : UiEffect
        data object AccountRemoveClick : UiEffect
    }

    /**
     * Changed with LiveData.setValue, so the loading intents must be dispatched on the main
     * thread.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val effectChannel = Channel<UiEffect>(Channel.BUFFERED)
    val effects: Flow<UiEffect> = effectChannel.receiveAsFlow()

    /**
     * Only the two loading intents touch state; every other intent maps to exactly one effect, for
     * example WithdrawalClick to AccountRemoveClick.
     */
    fun dispatchIntent(intent: AccountSettingViewIntent) {
        when (intent) {
            AccountSettingViewIntent.StartLoading -> mutableLoading.value = true
            AccountSettingViewIntent.StopLoading -> mutableLoading.value = false
            AccountSettingViewIntent.NavigateBack -> send(UiEffect.Back)
            AccountSettingViewIntent.LogoutClick -> send(UiEffect.LogoutClick)
            AccountSettingViewIntent.LogoutCancelled -> send(UiEffect.LogoutAlertCancel)
            AccountSettingViewIntent.LogoutConfirmed -> send(UiEffect.LogoutAlertConfirm)
            // The screen sends this only after a confirmed logout, once its dialog is gone.
            AccountSettingViewIntent.DialogDismissed -> send(UiEffect.SignOut)
            AccountSettingViewIntent.WithdrawalClick -> send(UiEffect.AccountRemoveClick)
        }
    }

    /**
     * Sending inside viewModelScope keeps dispatchIntent from suspending when the buffer is full.
     * A send still waiting is cancelled together with the view model.
     */
    private fun send(effect: UiEffect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }
}
