/*
 * Receives an Int and a String and ignores them, producing nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringNotifier : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // No-op
    }
}
