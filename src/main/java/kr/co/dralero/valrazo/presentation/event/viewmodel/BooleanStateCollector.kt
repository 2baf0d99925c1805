package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects Boolean values and stores each one in the view model's ready flag.
 *
 * The flag is replaced with an atomic update of [EventViewModel.readyFlow].
 *
 * @property viewModel the view model whose ready flag is updated.
 */
internal class BooleanStateCollector(private val viewModel: EventViewModel) : FlowCollector<Boolean> {

    private suspend fun setFlag(value: Boolean) {
        // The lambda ignores the previous value, so the latest emission always replaces the flag
        // and nothing is merged.
        viewModel.readyFlow.update { value }
    }
    override suspend fun emit(value: Boolean) = setFlag(value)
}
