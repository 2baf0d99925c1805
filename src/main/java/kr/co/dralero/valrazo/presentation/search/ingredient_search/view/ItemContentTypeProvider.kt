package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientListItem

/** Maps a list index to the content type of the item at that index. */
class ItemContentTypeProvider(
    private val contentType: (IngredientListItem) -> Any?,
    private val items: List<IngredientListItem>
) : (Int) -> Any? {

    /**
     * The index must lie within items; a null result from contentType is returned as is.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
