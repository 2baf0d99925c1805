/*
 * Clears every selection by copying each group in filters with an empty selectedItems list, stores
 * that as the working state and reports it.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import searchmodel.SearchFilterGroup.SearchFilter

class ResetSelectedFilters(
    private val filters: List<SearchFilter>,
    private val onSelectFilters: (List<SearchFilter>) -> Unit,
    private val tmpSelectedFilters: MutableState<List<SearchFilter>>,
) : () -> Unit {
    override fun invoke() {
        tmpSelectedFilters.value = filters.map { filter ->
            filter.copy(selectedItems = emptyList())
        }
        onSelectFilters(tmpSelectedFilters.value)
    }
}
