/*
 * (ingredient.AnchorModel) -> Unit singleton; invoke discards the model it receives.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object SearchResultConsumerE : (ingredient.AnchorModel) -> Unit {
    override fun invoke(state: ingredient.AnchorModel) {}
}
