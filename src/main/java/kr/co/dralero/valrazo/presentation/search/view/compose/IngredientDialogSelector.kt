/*
 * Stores the chosen ingredient chip in a shared dialog state, replacing any earlier one, without
 * requesting a count.
 */
package kr.co.dralero.valrazo.presentation.search.view.compose

import androidx.compose.runtime.MutableState
import fn.FilterChip

internal class IngredientDialogSelector(
    private val ingredientSelectDialogStatus: MutableState<FilterChip>
) : (FilterChip) -> Unit {

    override fun invoke(ingredient: FilterChip) {
        ingredientSelectDialogStatus.value = ingredient
    }
}
