/*
 * Discards its two String arguments; usable where a callback is required.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpStringPairListener : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // No-op
    }
}
