/*
 * Forwards the bound item's id and name to the exclude callback; the Int position passed to invoke
 * does not affect the call.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

class IngredientExcludedLambda(
    private val onIngredientExcluded: (Int, String) -> Unit,
    private val item: IngredientDicItem,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        onIngredientExcluded(item.id, item.name)
    }
}
