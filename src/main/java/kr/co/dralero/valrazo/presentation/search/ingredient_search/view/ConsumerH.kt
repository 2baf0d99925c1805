/*
 * Stateless singleton (ingredient.AnchorModel) -> Unit whose invoke discards the model it
 * receives.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ConsumerH : (ingredient.AnchorModel) -> Unit {
    override fun invoke(state: ingredient.AnchorModel) {}
}
