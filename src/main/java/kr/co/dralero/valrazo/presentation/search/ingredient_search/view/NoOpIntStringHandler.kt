/*
 * Does nothing with its Int and String arguments; a placeholder callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringHandler : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // No-op (no operation)
    }
}
