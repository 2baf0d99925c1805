/*
 * Forwards a log event, made of an event id and a path, to LogsUseCase. mapIntent turns each
 * intent one-to-one into an action with the same fields, and handleAction starts the send.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.viewModelScope
import hl.LogsUseCase
import kotlinx.coroutines.launch
import base.BaseViewModel3
import mvi.HomeAction
import zp.ViewIntent

class LogsViewModel(
    private val logsUseCase: LogsUseCase,
) : BaseViewModel3<LogsViewModel.LogsIntent, LogsViewModel.LogsAction>() {

    sealed class LogsIntent : ViewIntent {
        data class SendLogsEvent(val eventId: Int, val path: String) : LogsIntent()
    }

    sealed class LogsAction : HomeAction {
        data class SendLogsEvent(val eventId: Int, val path: String) : LogsAction()
    }

    override fun mapIntent(intent: LogsIntent): LogsAction {
        return when (intent) {
            is LogsIntent.SendLogsEvent -> LogsAction.SendLogsEvent(intent.eventId, intent.path)
        }
    }

    override fun handleAction(action: LogsAction) {
        when (action) {
            is LogsAction.SendLogsEvent -> viewModelScope.launch {
                logsUseCase.send(action.eventId, action.path)
            }
        }
    }
}
