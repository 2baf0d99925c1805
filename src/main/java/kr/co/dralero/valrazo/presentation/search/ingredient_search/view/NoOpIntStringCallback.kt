/*
 * Takes an Int and a String and discards both, with no effect.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringCallback : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // no-op
    }
}
