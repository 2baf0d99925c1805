/*
 * Forwards a chip list to the fragment's fetchSearchCount, so it can be passed where a
 * one-argument function is expected.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchfilter.FilterChip

class FetchSearchCountRef(private val fragment: TextSearchResultProductFragment) : Function1<List<FilterChip>, Unit> {

    override fun invoke(p0: List<FilterChip>) {
        fragment.fetchSearchCount(p0)
    }
}
