/*
 * Takes an ingredient dictionary item and does nothing with it when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import ingredient.IngredientDicItem

object IgnoreSearchItemAction : (IngredientDicItem) -> Unit {
    override operator fun invoke(value: IngredientDicItem) {
    }
}
