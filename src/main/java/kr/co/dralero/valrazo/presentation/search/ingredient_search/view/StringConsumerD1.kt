/*
 * Singleton String callback; invoke leaves its argument unused and returns at once.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object StringConsumerD1 : (String) -> Unit {
    override fun invoke(state: String) {}
}
