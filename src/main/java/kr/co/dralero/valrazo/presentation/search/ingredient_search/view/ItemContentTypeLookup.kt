/*
 * Turns an item-based content-type function into an index-based one by looking up the item at that
 * index in items.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientItem

internal class ItemContentTypeLookup(
    private val contentType: (IngredientItem) -> Any?,
    private val items: List<IngredientItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
