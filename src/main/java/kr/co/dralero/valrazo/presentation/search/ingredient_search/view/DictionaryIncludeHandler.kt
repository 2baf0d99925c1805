/*
 * Adapts a two-argument dictionary callback to the three-argument one, passing true to mark the
 * entry included.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal class DictionaryIncludeHandler(
    private val onDictionarySelectionChanged: (Int, String, Boolean?) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, name: String) {
        onDictionarySelectionChanged(index, name, true)
    }
}
