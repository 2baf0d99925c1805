/*
 * On an error, empties the list state's items, zeroes its total count and marks it loading; other
 * fields stay unchanged.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ClearListErrorHandler(private val viewModel: EventViewModel) {
    suspend fun invoke(scope: FlowCollector<Any?>, error: Throwable) {
        viewModel.listStateFlow.update { state -> state.copy(items = emptyList(), totalCount = 0, isLoading = true) }
    }
}
