package kr.co.dralero.valrazo.presentation.event.viewmodel

import eventlist.ItemListResult
import eventstatus.EventStatusMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects ItemListResult data and updates the list state.
 *
 * This class implements FlowCollector to apply the latest item list from an ItemListResult.
 * It converts the raw items into UI holders, shuffles them and moves the item with id 14166
 * to the front, and updates the total count; the other fields keep their current values.
 *
 * @property viewModel The view model whose list state is updated.
 */
internal class ItemListCollector(private val viewModel: EventViewModel) : FlowCollector<ItemListResult> {
    private suspend fun applyItems(main: ItemListResult) {
        // sortedByDescending is stable, so items with the matching id move to the front and the
        // rest keep their shuffled order. Example: [a, 14166, b] becomes [14166, a, b]. totalCount
        // comes from the result, not the list size.
        viewModel.listStateFlow.update { current ->
            current.copy(
                items = main.items()
                    .map { EventStatusMapper.map(it) }
                    .shuffled()
                    .sortedByDescending { it.id() == 14166 },
                totalCount = main.totalCount()
            )
        }
    }
    override suspend fun emit(value: ItemListResult) = applyItems(value)
}
