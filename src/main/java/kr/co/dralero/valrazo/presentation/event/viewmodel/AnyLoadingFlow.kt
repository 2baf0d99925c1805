package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A flow that emits a Boolean indicating whether any of the provided sources is loading.
 *
 * This implementation combines the latest states of multiple flows, and emits true if at least one state is loading; otherwise, it emits false.
 *
 * @property flows The source flows whose latest states are combined.
 */
internal class AnyLoadingFlow(private val flows: Array<Flow<EventViewModel.LoadingState>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine waits for a first value from every source, so nothing is emitted while any
        // source is still silent.
        combine(*flows) { values -> values.any { it.isLoading } }.collect(collector)
    }
}
