/*
 * On failure, clears the item list and raises the empty-error flag in one atomic update of the
 * items state, leaving its other fields as they were.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class EmptyListErrorCollector(
    private val viewModel: EventViewModel5
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        viewModel.itemsState.update {
            it.copy(
                items = emptyList(),
                showEmptyError = true
            )
        }
    }
}
