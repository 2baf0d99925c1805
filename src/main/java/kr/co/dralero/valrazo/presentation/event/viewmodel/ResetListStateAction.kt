/*
 * Atomically ends the list state's loading and sets its error flag to true, keeping all other list
 * fields unchanged.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResetListStateAction(private val viewModel: EventViewModel) {
    suspend fun applyReset(scope: FlowCollector<Any?>) {
        viewModel.listStateFlow.update { state -> state.copy(isLoading = false, isError = true) }
    }
}
