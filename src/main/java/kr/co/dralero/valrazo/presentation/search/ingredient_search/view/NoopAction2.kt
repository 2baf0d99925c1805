/*
 * A callback taking no arguments; calling it has no effect at all.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object NoopAction2 : () -> Unit {
    override fun invoke() = Unit
}
