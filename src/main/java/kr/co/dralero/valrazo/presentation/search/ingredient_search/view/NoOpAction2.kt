/*
 * Holds a no-argument action object that does nothing, plus a file-private lambda that also does
 * nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}

private val NoOpAction: () -> Unit = {}
