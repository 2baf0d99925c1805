/*
 * Collects EventViewState values from a flow and passes each one, in emission order, to the
 * activity's handleViewState.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import kotlinx.coroutines.flow.FlowCollector
import model.EventViewState

internal class StateCollector(
    private val activity: ValraZoPlusContentActivity,
) : FlowCollector<EventViewState> {
    override suspend fun emit(value: EventViewState) {
        activity.handleViewState(value)
    }
}
