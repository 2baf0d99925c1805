package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel.VoteMyQuestionIntent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.FreeWritePost
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.FreeWritePostUiEvent
import questionitem.VoteState
import vote.VoteItem
import resources.StringResources
import resource.R

/** The type filter of the reader's own list: all, their questions, their posts. */
@Composable
fun FreeWriteCategoryFilter(
    selectedCategory: FreeWriteCategory,
    onCategorySelect: (FreeWriteCategory) -> Unit,
) {
    CommunityTypeFilters(selectedFilter = selectedCategory, onSelect = onCategorySelect)
}

/** A filter with nothing in it: the way to write. */
@Composable
fun MyListEmptyItem(onGotoWriteClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(StringResources.vote_my_question_empty_title))
        TextButton(onClick = onGotoWriteClick) { Text(stringResource(StringResources.vote_my_question_empty_retry)) }
    }
}

/** The write choice: a vote question or a free post. */
@Composable
fun WriteTypeSelector(onVoteWriteClick: () -> Unit, onFreeWriteClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = onVoteWriteClick) { Text(stringResource(R.string.community_board_write_vote)) }
        TextButton(onClick = onFreeWriteClick) { Text(stringResource(R.string.community_board_write_post)) }
    }
}

/** The pull-to-refresh spinner, while refreshing or pulled. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshIndicator(modifier: Modifier, state: PullToRefreshState, isRefreshing: Boolean) {
    if (isRefreshing || state.distanceFraction > 0f) CircularProgressIndicator(modifier.padding(8.dp))
}

/**
 * One of the reader's questions or posts: its title and kind (with a question's votes), opened by a
 * tap and deleted from its button; the list's next page is asked for once its last item shows.
 */
@Composable
fun MyQuestionItem(
    question: VoteState,
    isLoading: Boolean,
    canLoadMore: Boolean,
    dispatchViewIntent: (VoteMyQuestionIntent) -> Unit,
    onClickDetailItem: (VoteState) -> Unit,
    onImpression: (VoteState) -> Unit,
    freeWritePostUiEvent: (FreeWritePostUiEvent) -> Unit,
    onDeleteClick: (VoteState) -> Unit,
) {
    LaunchedEffect(question.id, question.isPost) { onImpression(question) }
    if (question is VoteState.FreePost) {
        // A post: the board's card, with its delete icon.
        FreeWritePost(VoteItem.FreeWrite.from(question.post), Modifier.fillMaxWidth().clickable { onClickDetailItem(question) }.padding(16.dp)) {
            if (it is FreeWritePostUiEvent.DeleteClicked) freeWritePostUiEvent(FreeWritePostUiEvent.DeleteClick(question))
        }
    } else Column(Modifier.fillMaxWidth().clickable { onClickDetailItem(question) }.padding(16.dp)) {
        Text((if (question.isPost) FreeWriteCategory.FREE_POST else FreeWriteCategory.PICK_ONE).displayName)
        Text(question.title)
        when (question) {
            is VoteState.PickOne -> {
                Text(stringResource(R.string.community_board_votes_count, question.vote.totalVoteCount))
                TextButton(onClick = { onDeleteClick(question) }) { Text(stringResource(R.string.community_board_delete)) }
            }
            is VoteState.FreePost -> Unit
        }
    }
    if (canLoadMore && !isLoading) {
        LaunchedEffect(question.id) { dispatchViewIntent(VoteMyQuestionIntent.Load(nextPage = true)) }
    }
}
