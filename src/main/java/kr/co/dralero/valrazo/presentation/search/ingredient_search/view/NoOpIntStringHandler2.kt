/*
 * Discards an Int and a String; fills an (Int, String) callback slot.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpIntStringHandler2 : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        // No-op (do nothing)
    }
}
