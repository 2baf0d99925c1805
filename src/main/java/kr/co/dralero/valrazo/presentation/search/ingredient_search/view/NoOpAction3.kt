/*
 * An internal singleton and a file-private lambda, both no-op callbacks.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

internal object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}

private val NoOpAction: () -> Unit = {}
