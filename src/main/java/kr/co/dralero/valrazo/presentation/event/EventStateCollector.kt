package kr.co.dralero.valrazo.presentation.event

import kotlinx.coroutines.flow.FlowCollector

import kr.co.dralero.valrazo.presentation.event.viewmodel.EventViewModel6

class EventStateCollector(
    private val fragment: BottomEventBenefitFragment
) : FlowCollector<EventViewModel6.SideEffect> {
    /**
     * Each side effect collected goes straight to the fragment, in emission order.
     */
    override suspend fun emit(value: EventViewModel6.SideEffect) {
        fragment.handleActionBarEvent(value)
    }
}
