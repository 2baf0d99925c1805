/*
 * Takes an Int and does nothing with it when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IgnoreIntSelectionAction1 : (Int) -> Unit {
    override operator fun invoke(value: Int) {
    }
}
