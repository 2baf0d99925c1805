/*
 * Swallows any Int and String passed to it without side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringSink : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // No-op (no operation)
    }
}
