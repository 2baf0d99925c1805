/*
 * Accepts one Int, ignores it, and returns Unit without side effects.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object IntNoopAction2 : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
