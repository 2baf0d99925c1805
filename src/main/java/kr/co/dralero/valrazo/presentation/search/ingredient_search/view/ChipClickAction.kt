/*
 * Turns a chip tap into a category choice: an Enabled chip reports its own category, and a chip in
 * any other state reports null.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit
import chipstyle.ChipState
import model.IngredientCategory

internal class ChipClickAction(
    private val state: ChipState,
    private val onChipClick: (IngredientCategory?) -> Unit,
    private val child: IngredientCategory,
) : () -> Unit {

    // Clicking the already selected chip clears the selection.
    override fun invoke() {
        if (state == ChipState.Enabled) {
            onChipClick(child)
        } else {
            onChipClick(null)
        }
    }
}
