/*
 * Sends a CommentOption intent for one comment, pairing the comment's id with the current board
 * id.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.runtime.State
import comment.CommentEntry
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState

internal class CommunityBoardDetailCommentOptionAction(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
    private val item: CommentEntry,
    private val boardInfo: State<CommunityBoardDetailViewState>,
) : () -> Unit {
    /**
     * The board id is read from the state only when the click happens, so a state change after
     * construction is still reflected.
     */
    override fun invoke() {
        onViewIntent(
            CommunityBoardDetailViewIntent.CommentOption(
                boardId = boardInfo.value.boardId,
                commentId = item.id,
            ),
        )
    }
}
