/*
 * Binds one dictionary item to a click callback, so this no-argument handler passes that item when
 * invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

class DictionaryClickLambda(
    private val onDictionaryClick: (IngredientDicItem) -> Unit,
    private val item: IngredientDicItem,
) : () -> Unit {
    override fun invoke() {
        onDictionaryClick(item)
    }
}
