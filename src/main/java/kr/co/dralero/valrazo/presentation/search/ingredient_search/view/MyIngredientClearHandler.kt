/*
 * Adapts a one-argument id callback to the selection callback, passing null to clear that
 * ingredient's selection.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal class MyIngredientClearHandler(
    private val onMyIngredientSelectionChanged: (Int, Boolean?) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onMyIngredientSelectionChanged(id, null)
    }
}
