/*
 * A no-argument callback that does nothing when called, returning Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object NoopAction1 : () -> Unit {
    override fun invoke() = Unit
}
