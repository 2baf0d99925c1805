/*
 * Does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IngredientSearchNoOpAction4 : () -> Unit {
    override operator fun invoke() {
    }
}
