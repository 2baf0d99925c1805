/*
 * Invoking it has no effect; fills a no-argument callback slot.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

object NoOpUnitRunnable : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
