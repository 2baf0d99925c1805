/*
 * Renders the vote detail screen from a shared VoteDetailState snapshot. On error it shows an
 * error view whose callback finishes the activity. Otherwise it shows a lazy list of the vote, a
 * divider, a reply count header, the comments and an optional loading row, with a comment field
 * and a scroll-to-top button drawn over it. Each read of uiState.value during composition makes
 * the screen recompose when the state changes, and user input travels back as VoteAction messages
 * sent to activity.viewModelOf(). The same listState drives the list, the bottom-reached content
 * and the scroll-to-top button, and coroutineScope runs the suspending scroll.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommunityCommentItem
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommunityCommentTextField
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailState
import kr.co.dralero.valrazo.presentation.community.vote.viewmodel.VoteDetailViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.valrazo.designsystem.component.buttons.ScrollToTopButton
import kr.co.valrazo.designsystem.component.divider.Divider

internal class ScreenContent(
    private val activity: VoteDetailActivity,
    private val listState: LazyListState,
    private val uiState: State<VoteDetailState>,
    private val coroutineScope: CoroutineScope,
) {
    @Composable
    fun content(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // When hasError is set, the error view takes the place of the list and the comment
            // input, and nothing else in the box is drawn.
            if (uiState.value.hasError) {
                activity.callErrorContent { activity.finish() }
            } else {
                // Gets the same listState as the list below, and its click scrolls to the top
                // through the activity.
                activity.callBottomReachedContent(
                    listState = listState,
                    onClickListener = {
                        activity.scrollToTop()
                    },
                )
                // The bottom padding leaves room for the comment field, which is aligned to the
                // box's bottom edge over the list.
                LazyColumn(
                    state = listState,
                    modifier = Modifier
                        .padding(bottom = 60.dp),
                ) {
                    // Fixed string keys keep the header rows stable while the comment rows after
                    // them change.
                    item(key = "detail_vote") {
                        VoteListItemContent(vote = uiState, activity = activity)
                    }
                    item(key = "vote_divider", content = dividerContent)
                    item(key = "comments_count") {
                        ReplyCountHeader(uiState = uiState).invoke(this)
                    }

                    val comments = uiState.value.comments
                    // Comments are keyed by comment.id, so ids must be unique within the list;
                    // deleted comments get no start indent and the others get 20.dp.
                    itemsIndexed(
                        items = comments,
                        key = { _, comment -> comment.id },
                    ) { index, comment ->
                        CommunityCommentItem(
                            comment = comment,
                            onTapLike = CommentLikeAction(activity, comment),
                            onClickMenu = CommentReportAction(activity, comment),
                            onClickContent = CommentEditAction(activity, comment),
                            modifier = Modifier.padding(start = if (comment.isDeleted) 0.dp else 20.dp),
                        )

                        // A divider goes only between comments: with three comments, indices 0 and
                        // 1 get one and index 2 does not.
                        if (index < uiState.value.comments.size - 1) {
                            Divider(
                                orientation = DividerOrientation.HORIZONTAL,
                                thickness = DividerThickness.THIN,
                                modifier = Modifier.padding(horizontal = 20.dp),
                            )
                        }
                    }

                    // The loading row needs both at least one comment and hasMore, so an empty
                    // list never shows it.
                    if (uiState.value.comments.isNotEmpty() && uiState.value.hasMore) {
                        item(key = "more_loading", content = loadingContent)
                    }
                }

                // Each text change is sent as SubmitTextEvent. On submit, the click is logged with
                // depth 0 for a top-level comment (parentId null) or 1 for a reply, and only then
                // is WriteCommentEvent sent with the vote id.
                CommunityCommentTextField(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    onChange = { text ->
                        activity.viewModelOf().send(
                            VoteDetailViewModel.VoteAction.SubmitTextEvent(text),
                        )
                    },
                    text = uiState.value.commentInput,
                    onCancelClick = {
                        activity.viewModelOf().send(VoteDetailViewModel.VoteAction.CancelClickEvent)
                    },
                    onSubmit = {
                        AnalyticsLogger.logEvent(
                            context = activity,
                            LogEvent.LogEventName.UI_CLICK,
                            bundleOf(
                                "ui_name" to "write_comment_vote",
                                "item_id" to activity.getVoteIdOf(),
                                "depth" to if (uiState.value.commentInput.parentId == null) 0 else 1,
                            ),
                        )
                        activity.viewModelOf().send(
                            VoteDetailViewModel.VoteAction.WriteCommentEvent(activity.getVoteIdOf()),
                        )
                    },
                )

                // scroll-to-top button, shown once the list can scroll back
                val isToTopVisible = listState.canScrollBackward

                // canScrollBackward is false while the list is at its start, so the button is
                // hidden there; its 94.dp bottom padding places it above the comment field.
                if (isToTopVisible) {
                    ScrollToTopButton(
                        modifier = Modifier
                            .padding(end = 16.dp, bottom = 94.dp)
                            .align(Alignment.BottomEnd),
                        onClickListener = {
                            coroutineScope.launch {
                                // scrollToItem suspends and jumps without animation, which is why
                                // it is launched in coroutineScope.
                                listState.scrollToItem(0)
                            }
                        },
                    )
                }
            }
        }
    }
}
