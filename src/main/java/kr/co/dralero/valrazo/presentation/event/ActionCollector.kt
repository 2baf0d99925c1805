/*
 * Passes each EventListViewModel.ViewEvent that a flow emits straight to the fragment's
 * handleEventViewEvent, one at a time in emission order.
 */
package kr.co.dralero.valrazo.presentation.event

import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel

class ActionCollector(
    private val fragment: BottomEventBenefitFragment
) : FlowCollector<EventListViewModel.ViewEvent> {
    override suspend fun emit(value: EventListViewModel.ViewEvent) {
        fragment.handleEventViewEvent(value)
    }
}
