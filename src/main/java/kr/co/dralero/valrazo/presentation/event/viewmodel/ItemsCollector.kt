/*
 * Maps each ItemsPage from upstream into item UI models and stores them, with the page total, in
 * the items state.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import ep.toItemUiModel
import fl.ItemsPage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ItemsCollector(
    private val viewModel: EventViewModel5
) : FlowCollector<ItemsPage> {

    override suspend fun emit(value: ItemsPage) {
        applyItems(value)
    }

    private suspend fun applyItems(itemsPage: ItemsPage) {
        // Replaces the whole list rather than appending, so each new page overwrites the earlier
        // items.
        viewModel.itemsState.update { state ->
            state
                .copy(items = itemsPage.items.map { it.toItemUiModel() }, totalCount = itemsPage.total)
        }
    }
}
