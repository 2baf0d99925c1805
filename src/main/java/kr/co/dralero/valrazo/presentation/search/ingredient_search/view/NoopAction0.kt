/*
 * A no-argument callback whose call does nothing and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object NoopAction0 : () -> Unit {
    override fun invoke() = Unit
}
