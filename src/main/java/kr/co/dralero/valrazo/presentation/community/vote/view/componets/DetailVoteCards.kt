package kr.co.dralero.valrazo.presentation.community.vote.view.componets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import resource.R
import vote.VoteItem
import vote.VoteState

// The four cards that DetailVotes draws, one a kind of VoteState, and the progress card of its
// overlay, written from their calls there.

/** A question still to be voted on: its options to pick (the tapped one shrinks), and a report. */
@Composable
fun DetailVoteReady(state: VoteState.ReadyState, onEvent: (VoteEvent) -> Unit, modifier: Modifier = Modifier) {
    val scales = remember(state.options.size) { AnimatedScaleList(state.options.size) }
    val scope = rememberCoroutineScope()
    Column(modifier.fillMaxWidth()) {
        VoteCardHeader(state)
        state.options.forEachIndexed { index, option ->
            TextButton(
                onClick = {
                    scope.launch { scales.animateSelected(index) }
                    onEvent(VoteEvent.OnClickVote(state, VoteState.ReadyState.SelectedOption(option.optionId, option.text)))
                },
                enabled = state.isTimerEnded,
                modifier = Modifier.graphicsLayer { scaleX = scales.getScale(index); scaleY = scales.getScale(index) },
            ) { Text(option.text) }
        }
        TextButton(onClick = { onEvent(VoteEvent.OnClickAccuse(state)) }) { Text(stringResource(R.string.community_board_report)) }
    }
}

/** A question the reader voted on: each option's share (theirs marked), the counts, and a report. */
@Composable
fun DetailVoteEnded(state: VoteState.PostEntry, onEvent: (EndedVoteEvent) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        VoteCardHeader(state)
        VoteShares(state.options, state.count, state.myOptionId, state.showPromotedBadge) { onEvent(EndedVoteEvent.AnimationCompleted) }
        ParticipantsCount(totalVoteCount = state.count, commentCount = state.commentCount ?: 0)
        TextButton(onClick = { onEvent(EndedVoteEvent.ReportClick) }) { Text(stringResource(R.string.community_board_report)) }
    }
}

/** The reader's own question: each option's share, the counts, and its delete. */
@Composable
fun DetailVoteMyQuestion(state: VoteState.PostGroup, onEvent: (VoteItemEvent) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        VoteCardHeader(state)
        VoteShares(state.options, state.count, null, state.showPromotedBadge) { onEvent(VoteItemEvent.OnAnimationCompleted) }
        ParticipantsCount(totalVoteCount = state.count, commentCount = state.commentCount ?: 0)
        TextButton(onClick = { onEvent(VoteItemEvent.OnDeleteClick) }) { Text(stringResource(R.string.do_delete)) }
    }
}

/** A free post: the first commit's post card. */
@Composable
fun DetailVoteFreeWrite(state: VoteState.FreeWriteUiState, onEvent: (FreeWritePostUiEvent) -> Unit) {
    FreeWritePost(state = VoteItem.FreeWrite.from(state), uiEvent = onEvent)
}

/**
 * Over a card whose option is being cast, on a question of [progressState] votes so far: a bar
 * that fills, then [onAnimationEnd]. [isUserType] (the cast is over already) ends it at once.
 */
@Composable
fun VoteProgressCard(isUserType: Boolean, progressState: Int, modifier: Modifier = Modifier, onAnimationEnd: () -> Unit) {
    val progress = remember { Animatable(if (isUserType) 1f else 0f) }
    val end by rememberUpdatedState(onAnimationEnd)
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(1000, easing = FastOutSlowInEasing))
        end()
    }
    Box(modifier.background(Color.White), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(20.dp)) {
            Text(stringResource(R.string.community_board_votes_count, progressState + 1))
            LinearProgressIndicator(progress = progress.value, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun VoteCardHeader(state: VoteState) {
    state.categoryName?.let { Text(it) }
    Text(state.title)
    Text(state.writerName)
}

/**
 * Each option with its share of [total] votes, [myOptionId] marked. Until [shown], the shares
 * count up from nothing and then [onAnimationCompleted].
 */
@Composable
private fun VoteShares(options: List<VoteState.Option>, total: Int, myOptionId: Int?, shown: Boolean, onAnimationCompleted: () -> Unit) {
    val reveal = remember { Animatable(if (shown) 1f else 0f) }
    LaunchedEffect(Unit) {
        if (reveal.value < 1f) {
            reveal.animateTo(1f, tween(600, easing = FastOutSlowInEasing))
            onAnimationCompleted()
        }
    }
    options.forEach { option ->
        val share = if (total > 0) option.voteCount * 100 / total else 0
        Text((if (option.optionId == myOptionId) "✓ " else "") + "${option.text} $share% (${option.voteCount})")
        LinearProgressIndicator(progress = share / 100f * reveal.value, modifier = Modifier.fillMaxWidth())
    }
}

/** The board's first page on its way: grey cards in place of the questions and posts. */
@Composable
fun VoteSkeleton() {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        repeat(3) {
            Box(Modifier.padding(vertical = 8.dp).fillMaxWidth().height(120.dp).background(Color(0xFFEEEEEE), RoundedCornerShape(16.dp)))
        }
    }
}
