/*
 * Does nothing when invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object IngredientSearchNoOpAction1 : () -> Unit {
    override operator fun invoke() {
    }
}
