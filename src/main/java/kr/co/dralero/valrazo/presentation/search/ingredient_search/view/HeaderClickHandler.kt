/*
 * Click handler that reports its category to onHeaderClick with the inverse of the expanded flag,
 * toggling expansion.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import wq.IngredientCategory

class HeaderClickHandler(
    private val onHeaderClick: (IngredientCategory, Boolean) -> Unit,
    private val category: IngredientCategory,
    private val expanded: Boolean
) : () -> Unit {
    override fun invoke() {
        onHeaderClick(category, !expanded)
    }
}
