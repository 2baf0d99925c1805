/*
 * Turns each Unit from an upstream flow into a received alarm event on the view model, then sends
 * an AlarmReceived effect.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import ep.ImpressionInfo
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmReceivedCollector(
    private val viewModel: EventViewModel5
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        sendReceivedEvent(value)
    }

    private suspend fun sendReceivedEvent(unit: Unit) {
        viewModel.alarmEvents.emit(
            EventViewModel5.UiEvent.AlarmEvent(
                alarmType = ImpressionInfo.AlarmType.VALRAZO_ALARM_RECEIVE,
                timestamp = System.currentTimeMillis()
            )
        )
        // Runs only after the event emit above returns, so the event is always handed off before
        // the effect.
        viewModel.sendEffect(EventViewModel5.EventEffect.AlarmReceived)
    }
}
