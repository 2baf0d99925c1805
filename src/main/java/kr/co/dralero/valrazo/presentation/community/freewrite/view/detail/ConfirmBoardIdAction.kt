/*
 * Wraps a one-argument callback with a fixed board id, so it can be passed as a no-argument
 * action.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal class ConfirmBoardIdAction(
    private val onConfirmClick: (Int) -> Unit,
    private val boardId: Int
) : () -> Unit {

    override fun invoke() = onConfirmClick(boardId)
}
