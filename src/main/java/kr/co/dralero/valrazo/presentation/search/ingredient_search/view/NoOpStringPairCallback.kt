/*
 * Accepts two Strings and ignores both; a default two-string callback.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpStringPairCallback : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
        // No-op
    }
}
