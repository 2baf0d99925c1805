package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import model.IngredientDicItem

class ItemContentTypeLambda(
    private val items: List<IngredientDicItem>,
) : (Int) -> Any? {
    // No content type is assigned to any item
    private fun contentTypeAt(index: Int): Any? {
        // Still throws IndexOutOfBoundsException for an index outside items; the value is
        // discarded.
        items[index]
        return null
    }

    override fun invoke(index: Int): Any? {
        return contentTypeAt(index)
    }
}
