package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import loadresult.LoadResult

/**
 * Collects LoadResult updates and applies them to the UI state.
 *
 * Each emission copies the result's messages and code into the state;
 * the other fields keep their current values.
 *
 * @property viewModel The view model whose UI state is updated.
 */
internal class ResultCollector(private val viewModel: EventViewModel) : FlowCollector<LoadResult> {
    private suspend fun applyResult(result: LoadResult) {
        // update reruns this lambda if another writer changes the state meanwhile, so the copy
        // always starts from the latest state.
        viewModel.uiStateFlow.update { state ->
            state.copy(
                messages = result.errorMessage(),
                code = result.errorCode()
            )
        }
    }
    override suspend fun emit(value: LoadResult) = applyResult(value)
}
