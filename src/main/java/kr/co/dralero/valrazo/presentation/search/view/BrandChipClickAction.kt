/*
 * Wraps a click handler as a no-argument callback that passes back the bound brand chip.
 */
package kr.co.dralero.valrazo.presentation.search.view

import searchfilter.FilterChip

internal class BrandChipClickAction(
    private val onClick: (FilterChip) -> Unit,
    private val brand: FilterChip,
) : () -> Unit {
    override fun invoke() {
        onClick(brand)
    }
}
