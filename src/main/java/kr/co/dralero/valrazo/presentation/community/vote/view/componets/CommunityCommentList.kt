package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommentState
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailViewIntent
import model.CommentInputUiState

/** The post's comments, one row each: the own ones can be deleted, the others reported; any can be answered. */
fun LazyListScope.commentItems(
    comment: CommentState,
    onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
) {
    items(comment.comments, key = { it.id }) { item ->
        CommunityCommentItem(
            comment = item,
            onClickMore = { onViewIntent(CommunityBoardDetailViewIntent.CommentOption(item.id)) },
            onClickDelete = { onViewIntent(CommunityBoardDetailViewIntent.CommentDeleteClick(item.id)) },
            onClickReply = { onViewIntent(CommunityBoardDetailViewIntent.ReplyClick(item.id, item.nickname)) },
        )
    }
}

/** The comment field under a post; a backspace with nothing typed counts as a click on the field. */
@Composable
fun CommentInput(
    comment: CommentInputUiState,
    onValueChange: (String) -> Unit,
    onInputClick: () -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CommunityCommentTextField(
        commentInput = comment,
        onTextChange = onValueChange,
        onClickBackspace = onInputClick,
        onClickPost = onSendClick,
        modifier = modifier,
    )
}
