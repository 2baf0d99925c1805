/*
 * Passes the captured board id to the confirm callback when invoked.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal class CommunityBoardDetailConfirmDeleteAction(
    private val onConfirmClick: (Int) -> Unit,
    private val boardId: Int,
) : () -> Unit {
    override fun invoke() {
        onConfirmClick(boardId)
    }
}
