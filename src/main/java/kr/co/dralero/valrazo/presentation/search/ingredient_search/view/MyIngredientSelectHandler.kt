/*
 * Adapts a one-argument id callback to the selection callback, passing true as the new selection
 * state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal class MyIngredientSelectHandler(
    private val onMyIngredientSelectionChanged: (Int, Boolean?) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onMyIngredientSelectionChanged(id, true)
    }
}
