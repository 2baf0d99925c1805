package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/** Maps a list index to the key of the item at that index. */
class ItemKeyProvider(
    private val key: (IngredientListItem) -> Any,
    private val items: List<IngredientListItem>
) : (Int) -> Any {

    /**
     * The index must lie within items, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
