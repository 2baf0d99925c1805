/*
 * A one-argument Int callback that ignores its value and returns Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object IntNoopAction1 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
