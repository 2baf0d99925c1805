/*
 * Turns an item-based key function into an index-based one by reading the item at that index from
 * items.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientItem

internal class ItemKeyLookup(
    private val key: (IngredientItem) -> Any,
    private val items: List<IngredientItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
