/*
 * Draws the vote detail screen inside VoteDetailActivity. The top bar has back, the member's
 * questions and a share link. Below it is a list with the vote card, a divider, the comment count
 * and the comments, and the comment field and a scroll-to-top button lie over the list. The caller
 * passes in the VoteDetailState, the list state and the coroutine scope. Taps on the vote, the
 * comments and the field are sent to VoteDetailViewModel as VoteActions. Both entry points are
 * extensions of the activity, which gives them its finish, getString, logging and share helpers.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommunityCommentItem
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommunityCommentTextField
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.ParticipantsCount
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailState
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel.VoteAction
import kr.co.valrazo.designsystem.component.buttons.ScrollToTopButton
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.dropShadow
import palette.AppColors
import palette.TextColorTokens
import resources.R
import shadowstyle.ShadowPosition
import typography.AppTheme
import vote.UserVote

/** The vote detail's bar: back, the title, the member's own questions and the share. */
@Composable
internal fun VoteDetailActivity.VoteDetailTopBar(
    uiState: VoteDetailState,
    listState: LazyListState,
    onClickShare: () -> Unit,
) {
    // onClickShare runs on every tap, even before the vote has loaded; the share link itself is
    // built only from a loaded vote, with its id as the item and its title, or blank, as the
    // preview.
    TopBarComponent(
        // The bar casts a shadow only while the list is scrolled away from the top.
        modifier = if (listState.canScrollBackward) Modifier.dropShadow(ShadowPosition.TOP) else Modifier,
        leftItemOfBar = TopBarItem.Icon.Back(onClickListener = BackPressAction(this)),
        centerItem = TopBarItem.Center.Title(stringResource(R.string.vote_detail_title)),
        rightItemOfBar = TopBarItem.Icon(IconSet.ValrazoIcons.MyInactive, NavigateAction(this)),
        rightSubItemOfBar = TopBarItem.Icon.Share(onClickListener = {
            onClickShare()
            val vote = uiState.vote ?: return@Share
            voteDetailOneLink.share(
                fragmentOrActivity = this,
                itemId = vote.id,
                campaign = getString(R.string.vote_item_detail_share_campaign),
                message = getString(R.string.vote_detail_os_share_message),
                preview = vote.title.orEmpty(),
                imageUrl = "",
                listener = ShareLinkListener(this),
            )
        }),
    )
}

/**
 * The vote, the comment count and the comments (a page more at the list's end), with the comment
 * field over the list's bottom. A vote that can't be loaded shows the error, whose button closes
 * the screen.
 */
@Composable
internal fun VoteDetailActivity.VoteDetailContent(
    uiState: VoteDetailState,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    paddingValues: PaddingValues,
) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so every
    // recomposition gets the same view model.
    val viewModel: VoteDetailViewModel = viewModel()
    // A State that always holds the latest uiState; the count header gets this holder, so reading
    // it later sees the current state rather than the one from the first composition.
    val currentState = rememberUpdatedState(uiState)
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        // An error replaces everything below the bar, leaving no list, no comment field and no
        // scroll button, and its button ends the activity.
        if (uiState.hasError) {
            Error(onClickRetry = { finish() })
            return@Box
        }
        listState.OnBottomReached { viewModel.onAction(VoteAction.LoadMoreComments) }
        // The 60dp bottom padding keeps the last comment clear of the comment field that lies over
        // the list's bottom.
        LazyColumn(state = listState, modifier = Modifier.padding(bottom = 60.dp)) {
            // The vote card appears only once a vote has loaded, while the divider and the count
            // header are always drawn.
            uiState.vote?.let { vote ->
                item(key = "detail_vote") {
                    // A pick is logged with the option text, and with my_vote or user depending on
                    // whether the vote is the reader's own, then sent as SelectVote with the
                    // option id.
                    VoteCard(vote, uiState.hasVoted, uiState.commentCount) { option ->
                        logVoteItemClick(vote.id, option.text.orEmpty(), if (uiState.isMine) "my_vote" else "user")
                        viewModel.onAction(VoteAction.SelectVote(option.id))
                    }
                }
            }
            // Fixed string keys; LazyColumn needs every key to be unique, so keys from
            // CommentKeyFactory must never equal these.
            item(key = "vote_divider") { Divider(thickness = DividerThickness.THICK, orientation = DividerOrientation.HORIZONTAL) }
            item(key = "comments_count") { ReplyCountHeader(currentState).invoke(this) }
            itemsIndexed(items = uiState.comments, key = CommentKeyFactory) { index, comment ->
                CommunityCommentItem(
                    comment = comment,
                    onClickMore = {
                        logAccuseClick(comment.id)
                        viewModel.onAction(VoteAction.CommentMoreClick(comment.id))
                    },
                    onClickDelete = {
                        logRemoveClick(comment.id)
                        viewModel.onAction(VoteAction.CommentDeleteClick(comment.id))
                    },
                    onClickReply = { viewModel.onAction(VoteAction.ReplyClick(comment.id, comment.nickname)) },
                )
                // A divider goes only between comments, never after the last one.
                if (index < uiState.comments.size - 1) {
                    // With 3 comments, indices 0 and 1 get a divider because both are below 2, and
                    // index 2 does not.
                    Divider(modifier = Modifier.padding(horizontal = 20.dp))
                }
            }
        }
        // Drawn after the list, so it sits over it at the bottom; without a loaded vote the post
        // action carries id 0.
        CommunityCommentTextField(
            commentInput = uiState.commentInput,
            onTextChange = { viewModel.onAction(VoteAction.SubmitTextEvent(it)) },
            onClickBackspace = { viewModel.onAction(VoteAction.CancelClickEvent) },
            onClickPost = { viewModel.onAction(VoteAction.WriteCommentEvent(uiState.vote?.id ?: 0)) },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
        // Shown once the list is scrolled; it stays above the comment field.
        if (listState.canScrollBackward) {
            // Its 94dp bottom padding, more than the list's 60dp, puts it above the comment field;
            // scrollToItem suspends, so it runs in the passed scope and jumps to the top without
            // animating.
            ScrollToTopButton(
                modifier = Modifier.padding(end = 16.dp, bottom = 94.dp).align(Alignment.BottomEnd),
                onClickListener = { coroutineScope.launch { listState.scrollToItem(0) } },
            )
        }
    }
}

/**
 * The question, its writer and its options: before the reader votes each option is a choice; after
 * it each shows its votes and share, and the reader's own is marked.
 */
@Composable
private fun VoteCard(vote: UserVote, hasVoted: Boolean, commentCount: Int, onSelect: (UserVote.Option) -> Unit) {
    // Writer, title and, when not blank, the text come first; missing values show as blank.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = vote.user?.nickname.orEmpty(), style = AppTheme.caption.textStyle(TextColorTokens.tertiary))
        Text(text = vote.title.orEmpty(), style = AppTheme.subtitle.textStyle(TextColorTokens.primary))
        vote.content?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, style = AppTheme.body.textStyle(TextColorTokens.secondary))
        }
        vote.options.orEmpty().forEach { option ->
            val mine = option.id == vote.myOptionId
            // The reader's own option gets the info border and the others the disabled one; once
            // the reader has voted, no option reacts to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, if (mine) TextColorTokens.info else TextColorTokens.disabled, RoundedCornerShape(8.dp))
                    .background(AppColors.surface, RoundedCornerShape(8.dp))
                    .clickable(enabled = !hasVoted) { onSelect(option) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = option.text.orEmpty(), style = AppTheme.body.textStyle(TextColorTokens.primary))
                if (hasVoted) {
                    // Integer shares round down, so 1 of 3 votes gives 33 and three equal options
                    // add up to 99; with no votes every share is 0 instead of dividing by zero.
                    val percent = if (vote.totalVoteCount == 0) 0 else option.voteCount * 100 / vote.totalVoteCount
                    Text(text = "${option.voteCount} · $percent%", style = AppTheme.body.textStyle(TextColorTokens.secondary))
                }
            }
        }
        // Ends the card with the total of votes and the comment count.
        ParticipantsCount(totalVoteCount = vote.totalVoteCount, commentCount = commentCount)
    }
}
