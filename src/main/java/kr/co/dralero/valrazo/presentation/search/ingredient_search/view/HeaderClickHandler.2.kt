package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit
import model.IngredientCategory

internal class HeaderClickHandler(
    private val onHeaderClick: (IngredientCategory, Boolean) -> Unit,
    private val category: IngredientCategory,
    private val expanded: Boolean,
) : () -> Unit {
    /**
     * This passes the inverted value, so the callback gets the state to apply, not the current
     * one.
     */
    override fun invoke() {
        onHeaderClick(category, !expanded)
    }
}
