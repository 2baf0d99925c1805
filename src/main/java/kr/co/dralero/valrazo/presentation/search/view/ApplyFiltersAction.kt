/*
 * Wraps a callback as a no-argument function that, when invoked, hands it the filter list the
 * state holds at that moment.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.MutableState
import fn.SearchFilterGroup

class ApplyFiltersAction(
  private val onApplyFilters: (List<SearchFilterGroup.SearchFilter>) -> Unit,
  private val tmpSelectedFilters: MutableState<List<SearchFilterGroup.SearchFilter>>
) : () -> Unit {
  override fun invoke() {
    onApplyFilters(tmpSelectedFilters.value)
  }
}
