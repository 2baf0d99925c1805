/*
 * Stateless (ingredient.AnchorModel) -> Unit object; each call ignores its argument and returns.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object ConsumerO0 : (ingredient.AnchorModel) -> Unit {
    override fun invoke(state: ingredient.AnchorModel) {}
}
