/*
 * Renders the loaded community feed: a row of filter chips and a lazily scrolled list of vote and
 * free-write posts that pages as the user scrolls. CommunityListSuccess reads the current success
 * state once per composition. It narrows the posts by the selected CommunityFilter and works out
 * from the paging flags whether more can still be loaded. The scroll state it is given drives both
 * the header shadow and the jump back to the top when the category changes. Row callbacks are
 * wrapped so each DetailVotes item reports its index in the filtered list or its post id.
 * ChipsGroup draws the three filter chips and reports a filter only when it differs from the
 * current one.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import vote.VoteCategory
import chip.ChipFill
import chip.ChipSize
import chip.ChipState
import chip.ChipVariant
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.DetailVotes
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.EndedVoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.FreeWritePostUiEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteSkeleton
import kr.co.dralero.valrazo.presentation.event.view.EventProfileBanner
import kr.co.valrazo.designsystem.component.chip.Chip
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import resources.R
import shadow.ShadowPosition
import vote.VoteState
import vote.state.VoteListState

/**
 * Each of the three chips follows one pattern. A chip is Selected when it matches selectedFilter
 * and Enabled otherwise. Tapping the chip that is already selected does nothing, so
 * onFilterSelected never receives the current filter again.
 */
@Composable
fun ChipsGroup(selectedFilter: CommunityFilter, onFilterSelected: (CommunityFilter) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ALL Chip
        Chip(
            text = CommunityFilter.ALL.displayName,
            variant = ChipVariant.Default,
            fill = ChipFill.Line,
            size = ChipSize.M,
            state = if (selectedFilter == CommunityFilter.ALL) {
                ChipState.Selected
            } else {
                ChipState.Enabled
            },
            onClick = {
                if (selectedFilter != CommunityFilter.ALL) {
                    onFilterSelected(CommunityFilter.ALL)
                }
            },
        )

        Spacer(modifier = Modifier.width(8.dp))

        // PICK_ONE Chip
        Chip(
            text = CommunityFilter.PICK_ONE.displayName,
            variant = ChipVariant.Default,
            fill = ChipFill.Line,
            size = ChipSize.M,
            state = if (selectedFilter == CommunityFilter.PICK_ONE) {
                ChipState.Selected
            } else {
                ChipState.Enabled
            },
            onClick = {
                if (selectedFilter != CommunityFilter.PICK_ONE) {
                    onFilterSelected(CommunityFilter.PICK_ONE)
                }
            },
        )

        Spacer(modifier = Modifier.width(8.dp))

        // FREE_POST Chip
        Chip(
            text = CommunityFilter.FREE_POST.displayName,
            variant = ChipVariant.Default,
            fill = ChipFill.Line,
            size = ChipSize.M,
            state = if (selectedFilter == CommunityFilter.FREE_POST) {
                ChipState.Selected
            } else {
                ChipState.Enabled
            },
            onClick = {
                if (selectedFilter != CommunityFilter.FREE_POST) {
                    onFilterSelected(CommunityFilter.FREE_POST)
                }
            },
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommunityListSuccess(
    getState: () -> VoteListState.Success,
    scrollState: LazyListState,
    onSelectCategory: (VoteCategory?) -> Unit,
    onReadyUiEvent: (Int, VoteState.ReadyState, VoteEvent) -> Unit,
    onEndedUiEvent: (VoteState.PostEntry, EndedVoteEvent) -> Unit,
    onMyQuestionUiEvent: (VoteState.PostGroup, VoteItemEvent) -> Unit,
    onClickDetailItem: (Int, VoteState) -> Unit,
    onProgressEnd: (Int) -> Unit,
    onDetailImpression: (Int, VoteState) -> Unit,
    onClickEventProfileBanner: () -> Unit,
    onImpressionEventProfileBanner: () -> Unit,
    onLoadMoreDetails: () -> Unit,
    selectedFilter: CommunityFilter = CommunityFilter.ALL,
    onFilterSelected: (CommunityFilter) -> Unit = {},
    onClickWrite: () -> Unit,
    freeWriteUiEvent: (FreeWritePostUiEvent) -> Unit,
) {
    // The state is read through a function at composition time, so each recomposition sees the
    // latest snapshot. The remembered values below are keyed on fields of this read, so it must
    // come first.
    val data = getState()

    // The filtered list is rebuilt only when the vote list or the filter changes. PICK_ONE keeps
    // every post that is not a FreeWriteUiState, and FREE_POST keeps only FreeWriteUiState posts.
    // For example, 5 posts that include 2 free posts give 5, 3 and 2 items for ALL, PICK_ONE and
    // FREE_POST.
    val votes = remember(data.votes, selectedFilter) {
        when (selectedFilter) {
            CommunityFilter.ALL -> data.votes

            CommunityFilter.PICK_ONE -> {
                data.votes.filter { it !is VoteState.FreeWriteUiState }
            }

            CommunityFilter.FREE_POST -> {
                data.votes.filterIsInstance<VoteState.FreeWriteUiState>()
            }
        }
    }
    // Whether paging can continue depends on the filter, and ALL continues while either stream has
    // more. With pickOneHasMore false and freeHasMore true, the result is true for ALL and
    // FREE_POST and false for PICK_ONE.
    val canLoadMore = remember(
        data.pagingState.pickOneHasMore,
        selectedFilter,
        data.pagingState.freeHasMore,
    ) {
        when (selectedFilter) {
            CommunityFilter.ALL -> {
                data.pagingState.pickOneHasMore || data.pagingState.freeHasMore
            }
            CommunityFilter.PICK_ONE -> {
                data.pagingState.pickOneHasMore
            }
            CommunityFilter.FREE_POST -> {
                data.pagingState.freeHasMore
            }
        }
    }

    // derivedStateOf makes readers recompose only when canScrollBackward flips, not on every
    // change of scroll offset. The value is true once the list has moved away from its first
    // position.
    val showShadow by remember {
        derivedStateOf { scrollState.canScrollBackward }
    }

    val coroutineScope = rememberCoroutineScope()

    // The skeleton appears only while loading with nothing to show for the current filter. If
    // posts are already visible, the list stays on screen during a load.
    if (data.isLoading && votes.isEmpty()) {
        VoteSkeleton()
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
        ) {
            // A sticky header with a fixed key keeps the category chips pinned above the scrolling
            // posts.
            stickyHeader(key = "community_categories") {
                CommunityCategoryChips(
                    categories = data.categories,
                    selectedCategory = data.selectedCategory,
                    onSelect = {
                        coroutineScope.launch {
                            // The scroll runs in a launched coroutine, so onSelectCategory is
                            // called without waiting for it to finish. The list returns to its
                            // first item for the new category.
                            scrollState.scrollToItem(0)
                        }
                        onSelectCategory(it)
                    },
                )

                // The top shadow appears only once content has scrolled beneath the pinned header.
                if (showShadow) {
                    Shadow(position = ShadowPosition.TOP)
                }
            }
            item(key = "community_type") {
                CommunityTypeFilters(
                    selectedFilter = selectedFilter,
                    onSelect = { filter -> onFilterSelected(filter) },
                )
            }
            // The empty state still sits under the category and type filters, so the user can
            // switch either one. Its button hands off to onClickWrite.
            if (votes.isEmpty()) {
                item {
                    EmptyState(
                        title = stringResource(id = R.string.community_empty_category_title),
                        description = stringResource(
                            id = R.string.community_empty_category_description,
                        ),
                        icon = IconSet.Icons.InfoLine,
                        linkedButtonText = stringResource(
                            id = R.string.community_empty_category_button_text,
                        ),
                        linkedButtonClick = onClickWrite,
                        modifier = Modifier.padding(top = 140.dp),
                    )
                }
            } else {
                // The banner is added only when the filtered list has posts, so it never appears
                // next to the empty state.
                if (data.showEventProfileBanner) {
                    item {
                        EventProfileBanner(
                            remainedDay = data.remainedEventProfileDay,
                            onClick = onClickEventProfileBanner,
                            onImpression = onImpressionEventProfileBanner,
                            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 16.dp),
                        )
                    }
                }

                // Keys carry a prefix for the post type, so a free post and a vote with the same
                // id still get distinct keys. LazyColumn requires unique keys; for example, id 7
                // yields "free_7" and "vote_7".
                items(
                    count = votes.size,
                    key = { index ->
                        when (votes[index]) {
                            is VoteState.FreeWriteUiState -> "free_${votes[index].id}"
                            else -> "vote_${votes[index].id}"
                        }
                    },
                ) { index ->
                    val vote = votes[index]
                    // index is the position in the filtered list, not in data.votes, and it is
                    // what the click, ready and impression callbacks receive. onProgressEnd
                    // receives the post id instead.
                    DetailVotes(
                        getVoteState = { vote },
                        onReadyUiEvent = { state, event -> onReadyUiEvent(index, state, event) },
                        onEndedUiEvent = onEndedUiEvent,
                        onMyQuestionUiEvent = onMyQuestionUiEvent,
                        onFreeWriteUiEvent = freeWriteUiEvent,
                        onClickDetailItem = { state -> onClickDetailItem(index, state) },
                        onProgressEnd = { onProgressEnd(vote.id) },
                        onImpression = { onDetailImpression(index, vote) },
                        modifier = Modifier.animateItem(),
                    )

                    // 무한 스크롤 트리거 (마지막 3개 아이템 도달 시)
                    if (index >= votes.size - 3 && canLoadMore) {
                        // With 20 posts, rows 17 to 19 qualify; when there are fewer than 3 posts,
                        // every row qualifies. The effect is keyed by index, so it runs whenever
                        // such a row enters composition. Several rows near the end can therefore
                        // each call onLoadMoreDetails.
                        LaunchedEffect(key1 = index) {
                            onLoadMoreDetails()
                        }
                    }
                }
                // The footer spinner uses the same filter-dependent canLoadMore flag as the scroll
                // trigger.
                if (canLoadMore) {
                    item { CommunityListProgress() }
                }
            }
        }
    }
}
