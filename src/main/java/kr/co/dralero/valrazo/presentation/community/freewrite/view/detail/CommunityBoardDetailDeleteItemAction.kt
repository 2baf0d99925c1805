/*
 * Forwards the received Int unchanged to the delete callback.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal class CommunityBoardDetailDeleteItemAction(
    private val onDeleteClick: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onDeleteClick(index)
    }
}
