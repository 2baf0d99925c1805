/*
 * Builds the content of a lazy list for a board detail screen: one board item, one comment header
 * item, then one row per comment with thin dividers between rows. The class is itself a function
 * over LazyListScope, so an instance can be passed where list content is expected. The board item
 * gets the report and delete callbacks plus the boardInfo state. Each comment row sends its
 * report, delete and reply actions through onViewIntent as view intents.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import divider.DividerOrientation
import divider.DividerThickness
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommunityCommentItem
import kr.co.valrazo.designsystem.component.divider.Divider

class CommentListBuilder(
    private val comment: CommunityBoardDetailViewState.Comment,
    private val onReportClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val modifier: Modifier,
    private val boardContent: CommunityBoardDetailViewState.Board,
    private val boardInfo: State<CommunityBoardDetailViewState>,
    private val onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            CommunityBoardDetailBoardItemContent(
                onReportClick,
                onDeleteClick,
                modifier,
                boardContent,
                boardInfo
            )()
        }
        lazyListScope.item {
            CommunityBoardDetailCommentItemContent(comment)()
        }
        val comments = comment.comments
        // Row count comes from comments.size, and each row key is built from its index together
        // with its comment. The content type lambda returns null for every row, so all rows share
        // one type. An empty comments list adds no rows, only the two leading items.
        lazyListScope.items(
            comments.size,
            { index -> CommunityBoardDetailCommentKeyProvider(index, comments[index]) },
            { null }
        ) { index ->
            val commentItem = comments[index]
            // A reply click sends a null commentId as 0 and a null parentId as an empty string.
            // Replies get no start padding, while top-level comments are indented 20dp.
            CommunityCommentItem(
                item = commentItem,
                onCommentReport = CommunityBoardDetailCommentOptionAction(
                    onViewIntent,
                    commentItem,
                    boardInfo
                ),
                onCommentDelete = CommunityBoardDetailCommentActionAction(
                    onViewIntent,
                    commentItem,
                    boardInfo
                ),
                onReplyClick = { onViewIntent(CommunityBoardDetailViewIntent.ReplyClick(
                    commentId = commentItem.commentId ?: 0, writer = commentItem.writer, parentId = commentItem.parentId ?: ""
                )) },
                modifier = Modifier.padding(start = if (commentItem.isReply) 0.dp else 20.dp),
            )
            // Dividers go only between rows: with 3 comments, rows 0 and 1 get one and row 2 does
            // not.
            if (index < comment.comments.size - 1) {
                Divider(
                    thickness = DividerThickness.THIN,
                    orientation = DividerOrientation.HORIZONTAL,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
        }
    }
}
