/*
 * Marks the items state as loading and clears any earlier empty-list error in one atomic update,
 * reversing what the error handlers set.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadingStartCollector(
    private val viewModel: EventViewModel5
) {
    suspend fun invokeWith(collector: FlowCollector<*>) {
        viewModel.itemsState.update { state ->
            state.copy(showEmptyError = false, isLoading = true)
        }
    }
}
