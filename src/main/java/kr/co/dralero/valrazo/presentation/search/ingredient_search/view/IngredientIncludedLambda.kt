/*
 * Forwards the bound item's id and name to the include callback; the Int position passed to invoke
 * does not affect the call.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

class IngredientIncludedLambda(
    private val onIngredientIncluded: (Int, String) -> Unit,
    private val item: IngredientDicItem,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        onIngredientIncluded(item.id, item.name)
    }
}
