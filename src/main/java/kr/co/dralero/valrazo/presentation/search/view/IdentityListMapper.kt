/*
 * Returns the given chip list unchanged, for places that need a mapper function.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchfilter.FilterChip

object IdentityListMapper : Function1<List<FilterChip>, List<FilterChip>> {

    override fun invoke(it: List<FilterChip>): List<FilterChip> = it
}
