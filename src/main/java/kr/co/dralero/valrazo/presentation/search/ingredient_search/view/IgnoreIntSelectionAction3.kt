/*
 * Takes an Int and does nothing with it when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IgnoreIntSelectionAction3 : (Int) -> Unit {
    override operator fun invoke(value: Int) {
    }
}
