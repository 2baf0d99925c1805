/*
 * On an error, empties the UI state's messages and marks it loading; every other field keeps its
 * current value.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ClearErrorHandler(private val viewModel: EventViewModel) {
    suspend fun invoke(scope: FlowCollector<Any?>, error: Throwable) {
        viewModel.uiStateFlow.update { state -> state.copy(messages = emptyList(), isLoading = true) }
    }
}
