package kr.co.dralero.valrazo.presentation.event

import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel as EventViewModel5

class ActionCollector(
    private val fragment: BottomEventBenefitFragment
) : FlowCollector<EventViewModel5.ViewEvent> {
    /**
     * Each view event collected is handed to the fragment in order.
     */
    override suspend fun emit(value: EventViewModel5.ViewEvent) {
        fragment.handleEventViewEvent(value)
    }
}
