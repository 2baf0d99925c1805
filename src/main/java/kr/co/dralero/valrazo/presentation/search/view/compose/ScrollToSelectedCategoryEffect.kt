/*
 * Animates a lazy list to the first category holding any selected option.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import fn.FilterChip
import fn.flattenOptions

private suspend fun scrollToSelectedCategory(
    categories: List<FilterChip>,
    scrollState: LazyListState,
    selectedFilters: MutableState<List<FilterChip>>
) {
    // Compares by id across flattened sub-options; null sub-options never match.
    val targetIndex = categories.indexOfFirst { category ->
        category.subOptions?.flattenOptions()
            ?.any { option -> selectedFilters.value.any { it.id == option.id } } == true
    }
    // No match yields -1, clamped to 0, so the list scrolls to the top.
    scrollState.animateScrollToItem(targetIndex.coerceAtLeast(0))
}
