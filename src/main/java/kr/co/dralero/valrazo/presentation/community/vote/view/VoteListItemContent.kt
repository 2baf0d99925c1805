/*
 * Renders the vote body as a list item, wiring every DetailVotes callback to a handler object that
 * forwards to the activity or its view model.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.DetailVotes

class VoteListItemContent(
    private val uiState: State<VoteDetailUiState>,
    private val activity: VoteDetailActivity,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        DetailVotes(
            voteStateProvider = remember(uiState) {
                // Remembered per uiState holder so it survives recomposition. It reads the state
                // only when called, so this item itself does not subscribe to vote changes.
                VoteStateProvider(uiState)
            },
            onVoteClick = VoteItemEventHandler(activity),
            onReplyCountClick = VoteReplyEventHandler(activity),
            onLikeCountClick = VoteLikeEventHandler(activity),
            onMoreClick = VoteUiEventHandler(activity),
            onRetryClick = VoteRetryAction(activity),
            onReadyClick = VoteSelectAction(activity),
            modifier = Modifier.padding(
                top = 12.dp,
                bottom = 24.dp,
            ),
        )
    }
}
