/*
 * Atomically marks the flags state as not loading and ready, copying the state so its other fields
 * stay unchanged.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResetFlagsStateAction(private val viewModel: EventViewModel) {
    suspend fun applyReset(scope: FlowCollector<Any?>) {
        viewModel.flagsStateFlow.update { state -> state.copy(isLoading = false, isReady = true) }
    }
}
