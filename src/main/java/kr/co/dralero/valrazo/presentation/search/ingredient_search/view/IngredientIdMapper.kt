/*
 * Stateless function object that returns an ingredient item's integer id.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientItem

internal object IngredientIdMapper : (IngredientItem) -> Int {
    override fun invoke(item: IngredientItem): Int {
        return item.id
    }
}
