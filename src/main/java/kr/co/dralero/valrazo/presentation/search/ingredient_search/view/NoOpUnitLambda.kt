/*
 * A no-argument callback that does nothing when it is invoked.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
