package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A Flow that emits true if the latest states of all provided flows are ready;
 * otherwise, it emits false.
 *
 * @property flows The source flows whose latest states are combined.
 */
internal class AllReadyFlow(private val flows: Array<Flow<EventViewModel.LoadingState>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every source has emitted once; then each change re-evaluates
        // all latest states.
        combine(*flows) { values -> values.all { it.isReady } }.collect(collector)
    }
}
