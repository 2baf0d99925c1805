/*
 * Adapts a one-argument id callback to the selection callback, passing false as the new selection
 * state.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal class MyIngredientDeselectHandler(
    private val onMyIngredientSelectionChanged: (Int, Boolean?) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onMyIngredientSelectionChanged(id, false)
    }
}
