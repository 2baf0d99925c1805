/*
 * Renders the filter chips row as a list item, reading and writing the selected filter through a
 * shared mutable state.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class VoteFilterItemRenderer(
    private val selectedFilter: MutableState<MyListFilterType>,
) {

    @Composable
    fun renderFilterItem(
        item: LazyItemScope,
    ) {
        // Reading value here subscribes this composable, so a new selection recomposes the chips.
        val filter = selectedFilter.value
        ChipsGroup(
            currentType = filter,
            onFilterUpdated = { selectedFilter.value = it },
        )
    }
}
