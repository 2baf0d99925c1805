/*
 * On failure, clears only the loading flag in the items state, leaving the items and the error
 * flag as they were.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LoadingErrorCollector(
    private val viewModel: EventViewModel5
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.itemsState.update { it.copy(isLoading = false) }
    }
}
