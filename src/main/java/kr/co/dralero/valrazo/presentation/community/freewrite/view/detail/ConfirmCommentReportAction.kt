/*
 * Wraps a two-argument callback with fixed board and comment ids, so it can be invoked with no
 * arguments.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

internal class ConfirmCommentReportAction(
    private val onConfirmClick: (Int, Int) -> Unit,
    private val boardId: Int,
    private val commentId: Int
) : () -> Unit {

    override fun invoke() = onConfirmClick(boardId, commentId)
}
