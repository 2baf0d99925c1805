/*
 * Publishes a not-received alarm event, stamped with the current wall-clock time, to the view
 * model's alarm event stream whenever it is called with a flow collector and a failure cause.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import ep.ImpressionInfo
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmNotReceivedEmitter(private val viewModel: EventViewModel5) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.alarmEvents.emit(
            EventViewModel5.UiEvent.AlarmEvent(
                alarmType = ImpressionInfo.AlarmType.VALRAZO_ALARM_NOT_RECEIVE,
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
