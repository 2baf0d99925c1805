/*
 * () -> Unit object with an empty invoke; every call returns at once.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpActionN : () -> Unit {
    override fun invoke() {}
}
