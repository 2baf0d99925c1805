/*
 * On an error, atomically sets the flags state's ready flag to false, copying the state so other
 * fields are kept.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResetFlagsErrorHandler(private val viewModel: EventViewModel) {
    suspend fun invoke(scope: FlowCollector<Any?>, error: Throwable) {
        viewModel.flagsStateFlow.update { state -> state.copy(isReady = false) }
    }
}
