/*
 * Passes each filter map change, grouped by filter group, to the view model together with the
 * fragment's current search query.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchfilter.FilterChip
import searchfilter.FilterGroup

class FilterChangeHandler(private val fragment: TextSearchResultProductFragment) : Function1<Map<FilterGroup, List<FilterChip>>, Unit> {

    override fun invoke(filter: Map<FilterGroup, List<FilterChip>>) {
        fragment.searchViewModel.updateFilter(fragment.searchQuery, filter)
    }
}
