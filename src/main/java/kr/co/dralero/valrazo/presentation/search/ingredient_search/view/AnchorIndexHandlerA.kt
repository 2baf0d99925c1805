/*
 * Stateless function object taking an AnchorModel and an Int index, which invoke passes unchanged
 * to a private method with an empty body.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import searchmodel.AnchorModel

object AnchorIndexHandlerA : (AnchorModel, Int) -> Unit {
    override fun invoke(anchor: AnchorModel, index: Int) {
        onAnchorIndex(anchor, index)
    }
    private fun onAnchorIndex(anchor: AnchorModel, index: Int) {}
}
