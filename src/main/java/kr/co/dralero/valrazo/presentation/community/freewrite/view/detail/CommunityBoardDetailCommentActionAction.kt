/*
 * Sends a CommentAction intent for one comment, pairing the comment's id with the current board
 * id.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.runtime.State
import comment.CommentEntry
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState

internal class CommunityBoardDetailCommentActionAction(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
    private val item: CommentEntry,
    private val boardInfo: State<CommunityBoardDetailViewState>,
) : () -> Unit {
    /**
     * The board id is read from the state at click time, so it follows the latest state rather
     * than the value present when this action was built.
     */
    override fun invoke() {
        onViewIntent(
            CommunityBoardDetailViewIntent.CommentAction(
                boardId = boardInfo.value.boardId,
                commentId = item.id,
            ),
        )
    }
}
