/*
 * Shows one vote card whose look depends on the current VoteState, with a progress overlay drawn
 * on top while the vote is in the ready state. DetailVotes stacks VoteContent and the optional
 * overlay in one centered Box. VoteContent reads the state, wraps the card in impression, padding
 * and click handling, and cross-fades between per-state composables. Each UI event is sent to the
 * callback for its state type, together with the state it came from.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.community.vote.view.VoteProgressOverlay
import kr.co.dralero.valrazo.presentation.community.vote.view.withNoOpDraw
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import vote.ProgressState
import vote.VoteState

/**
 * Lays the overlay over the content in the same Box, so the overlay's matchParentSize takes the
 * size the content gives the Box.
 */
@Composable
fun DetailVotes(
    getVoteState: () -> VoteState,
    onReadyUiEvent: (VoteState.ReadyState, VoteEvent) -> Unit,
    onEndedUiEvent: (VoteState.PostEntry, EndedVoteEvent) -> Unit,
    onMyQuestionUiEvent: (VoteState.PostGroup, event: VoteItemEvent) -> Unit,
    onFreeWriteUiEvent: (FreeWritePostUiEvent) -> Unit,
    onClickDetailItem: (VoteState) -> Unit = {},
    onProgressEnd: () -> Unit = {},
    onImpression: (VoteState) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        VoteContent(
            getVoteState = getVoteState,
            onReadyUiEvent = onReadyUiEvent,
            onEndedUiEvent = onEndedUiEvent,
            onMyQuestionUiEvent = onMyQuestionUiEvent,
            onFreeWritePostUiEvent = onFreeWriteUiEvent,
            onImpression = onImpression,
            onClickDetailItem = onClickDetailItem,
        )

        // Reads the state again here, apart from VoteContent's own read, to choose the overlay.
        // Only ReadyState gets one; the other states draw nothing over the card.
        when (val voteState = getVoteState()) {
            is VoteState.ReadyState -> {
                // The isUserType lambda calls getVoteState() each time it runs, so it sees the
                // latest isTimerEnded and not the voteState captured in this branch.
                VoteProgressOverlay(
                    isUserType = { getVoteState().isTimerEnded },
                    onAnimationEnd = onProgressEnd,
                    progressState = voteState.progress,
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            top = 8.dp,
                            end = 20.dp,
                            bottom = 8.dp,
                        )
                        .matchParentSize(),
                )
            }
            is VoteState.PostEntry -> {
            }
            is VoteState.PostGroup -> {
            }
            is VoteState.FreeWriteUiState -> {
            }
            // Empty is matched as an object, not with is, since it is a single value.
            VoteState.Empty -> {
            }
        }
    }
}

@Composable
private fun VoteContent(
    getVoteState: () -> VoteState,
    onReadyUiEvent: (VoteState.ReadyState, VoteEvent) -> Unit,
    onEndedUiEvent: (VoteState.PostEntry, EndedVoteEvent) -> Unit,
    onMyQuestionUiEvent: (VoteState.PostGroup, event: VoteItemEvent) -> Unit,
    onFreeWritePostUiEvent: (FreeWritePostUiEvent) -> Unit,
    onClickDetailItem: (VoteState) -> Unit,
    onImpression: (VoteState) -> Unit = {},
) {
    // This one read drives both the outer modifier and the AnimatedContent target, so they always
    // agree on the state.
    val voteState = getVoteState()
    // Order matters: impression, keyed by the state's index, wraps the padded area. clickableItem
    // comes after padding, so only the inner area reacts to clicks, and with 20 dp sides the touch
    // target is narrower than the card slot. The same 20/8 dp padding is used for the overlay in
    // DetailVotes.
    val backGroundModifier = voteState.let {
        Modifier
            .impression(
                key = it.index,
            ) { _ -> onImpression(it) }
            .padding(
                start = 20.dp,
                top = 8.dp,
                end = 20.dp,
                bottom = 8.dp,
            )
            .clickableItem {
                onClickDetailItem(it)
            }
            .fillMaxWidth()
    }

    Box(
        modifier = backGroundModifier,
        contentAlignment = Alignment.Center,
    ) {
        // Any new target that is not equal to the old one, even of the same subtype such as a
        // ReadyState with new progress, starts the cross-fade.
        AnimatedContent(
            targetState = voteState,
            transitionSpec = VoteContentTransform,
        ) { currentState ->
            when (currentState) {
                // Draws nothing, but the outer Box still keeps its padding, impression and click
                // handling.
                VoteState.Empty -> {}
                is VoteState.ReadyState -> {
                    // withNoOpDraw is applied only while progress is ProgressStateActive. Other
                    // progress values use a plain Modifier.
                    val backGroundModifier =
                        if (currentState.progress is ProgressState.ProgressStateActive) {
                            Modifier.withNoOpDraw()
                        } else {
                            Modifier
                        }

                    // Each handler is bound to currentState, the state this slot shows. During a
                    // fade-out that can be the outgoing state, not the latest one.
                    DetailVoteReady(
                        state = currentState,
                        onEvent = { onReadyUiEvent(currentState, it) },
                        modifier = backGroundModifier,
                    )
                }
                is VoteState.PostEntry -> {
                    DetailVoteEnded(
                        state = currentState,
                        onEvent = { onEndedUiEvent(currentState, it) },
                        modifier = Modifier,
                    )
                }
                is VoteState.PostGroup -> {
                    DetailVoteMyQuestion(
                        state = currentState,
                        onEvent = { onMyQuestionUiEvent(currentState, it) },
                        modifier = Modifier,
                    )
                }
                is VoteState.FreeWriteUiState -> {
                    // Unlike the other branches, free-write events are passed on without the state
                    // they came from.
                    DetailVoteFreeWrite(
                        state = currentState,
                        onEvent = onFreeWritePostUiEvent,
                    )
                }
            }
        }
    }
}

/**
 * Fade-in and fade-out both last 300 ms and run together, so the old and new content overlap in a
 * cross-fade.
 */
private val VoteContentTransform: AnimatedContentTransitionScope<VoteState>.() -> ContentTransform =
    {
        fadeIn(
            animationSpec = tween(300),
        ).togetherWith(
            fadeOut(
                animationSpec = tween(300),
            ),
        )
    }
