/*
 * On an error, atomically clears the list state's error flag, copying the state so all other
 * fields keep their values.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ResetListErrorHandler(private val viewModel: EventViewModel) {
    suspend fun invoke(scope: FlowCollector<Any?>, error: Throwable) {
        viewModel.listStateFlow.update { state -> state.copy(isError = false) }
    }
}
