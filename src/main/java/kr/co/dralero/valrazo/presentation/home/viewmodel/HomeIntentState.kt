/*
 * Represents home MVI state as a closed set: Idle with no data, or Success wrapping a
 * NotificationTalkState.
 */
package kr.co.dralero.valrazo.presentation.home.viewmodel

import kr.co.dralero.valrazo.presentation.home.view.brand_notification_talk.NotificationTalkState
import mvi.MviState

sealed class HomeIntentState : MviState {
    data class Success(val state: NotificationTalkState) : HomeIntentState()
    data object Idle : HomeIntentState()
}
