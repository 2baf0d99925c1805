/*
 * No-argument callback whose invocation does nothing and simply returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object NoopAction3 : () -> Unit {
    override fun invoke() = Unit
}
