/*
 * Collects view states from a flow and hands each one to the activity's state handler as it
 * arrives.
 */
package kr.co.dralero.valrazo.presentation.event.view

import kotlinx.coroutines.flow.FlowCollector
import contract.EventViewState

// 상태를 activity 로 전달
internal class StateCollector(
    private val activity: EventContentActivity
) : FlowCollector<EventViewState> {

    override suspend fun emit(value: EventViewState) {
        activity.handleViewState(value)
    }
}
