/*
 * A two-argument callback that ignores both values and does nothing.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit

private object IndexedNoopAction : (Int, Int?) -> Unit {
    override fun invoke(i: Int, i2: Int?) = Unit
}
