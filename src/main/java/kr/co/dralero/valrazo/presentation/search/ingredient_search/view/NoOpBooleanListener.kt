/*
 * Ignores its Boolean argument; usable wherever a non-null Boolean callback is needed.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpBooleanListener : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No-op
    }
}
