/*
 * Adapts a two-argument dictionary callback to the three-argument one, passing null as the
 * selection to clear it.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal class DictionaryClearHandler(
    private val onDictionarySelectionChanged: (Int, String, Boolean?) -> Unit,
) : (Int, String) -> Unit {
    override fun invoke(index: Int, name: String) {
        onDictionarySelectionChanged(index, name, null)
    }
}
