/*
 * Calling this object has no effect; it only returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpUnitLambdaC : () -> Unit {
    override fun invoke() = Unit
}
