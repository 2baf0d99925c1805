/*
 * Stateless callback object that receives an AnchorModel and forwards it unchanged to a private
 * method whose body is empty.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import searchmodel.AnchorModel

object AnchorHandler : (AnchorModel) -> Unit {
    override fun invoke(anchor: AnchorModel) {
        onAnchor(anchor)
    }
    private fun onAnchor(anchor: AnchorModel) {}
}
