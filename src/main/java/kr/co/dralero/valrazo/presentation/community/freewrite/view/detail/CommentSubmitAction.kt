/*
 * Submits the comment being written by sending two intents in a fixed order. First goes a log
 * intent with the board id and a flag, then the submit intent for the same board.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.runtime.State
import comment.CommentInput
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState

class CommentSubmitAction(
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
    private val commentInput: CommentInput,
    private val boardInfo: State<CommunityBoardDetailViewState>,
) : () -> Unit {
    override fun invoke() {
        // The flag is 1 when the input has a reply target and 0 otherwise. The board id is read
        // from boardInfo at call time, not when the action was built.
        onViewIntent(
            CommunityBoardDetailViewIntent.CommentSubmitLog(
                boardInfo.value.boardId,
                if (commentInput.replyTarget == null) 0 else 1
            )
        )
        onViewIntent(CommunityBoardDetailViewIntent.CommentSubmit(boardInfo.value.boardId))
    }
}
