/*
 * Singleton (AnchorModel, Int) -> Unit; invoke uses neither the model nor the Int.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object IndexedConsumerI : (ingredient.AnchorModel, Int) -> Unit {
    override fun invoke(state: ingredient.AnchorModel, second: Int) {}
}
