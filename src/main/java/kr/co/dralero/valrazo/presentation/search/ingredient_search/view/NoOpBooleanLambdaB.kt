/*
 * A single object instance that ignores its Boolean argument and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpBooleanLambdaB : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = Unit
}
