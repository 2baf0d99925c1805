package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects loading flag updates and stores each one in the view model's loading flag.
 *
 * The flag is replaced with an atomic update of [EventViewModel.loadingFlow].
 *
 * @property viewModel The view model whose loading flag is updated.
 */
internal class LoadingFlagCollector(private val viewModel: EventViewModel) : FlowCollector<Boolean> {
    private suspend fun setFlag(value: Boolean) {
        // The lambda ignores the previous value, so the latest emission always replaces the flag
        // and nothing is merged.
        viewModel.loadingFlow.update { value }
    }
    override suspend fun emit(value: Boolean) = setFlag(value)
}
