/*
 * Accepts a Boolean and does nothing, returning Unit for every value.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = Unit
}
