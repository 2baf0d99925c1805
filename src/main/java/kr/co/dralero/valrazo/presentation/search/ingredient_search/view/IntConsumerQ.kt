/*
 * Singleton (Int) -> Unit that accepts any Int, negatives included, and does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object IntConsumerQ : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
