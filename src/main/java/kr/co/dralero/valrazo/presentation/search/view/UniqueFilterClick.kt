/*
 * Binds one filter to the unique-filter click handler, so a click with no arguments forwards that
 * filter.
 */
package kr.co.dralero.valrazo.presentation.search.view

import fn.SearchFilterGroup.SearchFilter

/**
 * Click action for a unique filter.
 */
private class UniqueFilterClick(
    private val onClickUniqueFilter: (SearchFilter) -> Unit,
    private val filter: SearchFilter,
) : () -> Unit {
    override fun invoke() {
        onClickUniqueFilter(filter)
    }
}
