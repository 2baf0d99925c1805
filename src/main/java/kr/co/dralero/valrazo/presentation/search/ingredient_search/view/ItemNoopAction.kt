/*
 * Accepts an AnchorModel and does nothing with it, returning Unit.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import kotlin.Unit
import model.AnchorModel

private object ItemNoopAction : (AnchorModel) -> Unit {
    override fun invoke(p1: AnchorModel) = Unit
}
