/*
 * Maps a list position to a content type by looking up the item there and passing it to the given
 * contentType function.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

class IngredientContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // The index must be a Number: 2.7 truncates to position 2, other types throw, and a
        // position outside items throws.
        return contentType(items[(index as Number).toInt()])
    }
}
