/*
 * Two-argument callback over an AnchorModel and an Int; invoke reads neither of them.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object IndexedConsumerG : (ingredient.AnchorModel, Int) -> Unit {
    override fun invoke(state: ingredient.AnchorModel, second: Int) {}
}
