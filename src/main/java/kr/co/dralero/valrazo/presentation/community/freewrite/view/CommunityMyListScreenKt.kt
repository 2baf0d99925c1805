/*
 * Renders the signed-in user's own community list, which mixes vote questions and free posts, with
 * a category filter, pull-to-refresh, a paging spinner, a delete dialog, a snackbar and a loading
 * overlay. CommunityMyScreen collects the view model's flows into Compose state and passes them
 * down as getter lambdas to CommunityMyListContent. That composable picks a skeleton, empty, list
 * or error view from MyQuestionListState. Every user action goes back up as a VoteMyQuestionIntent
 * through dispatchIntent. Title visibility flows the other way: VoteMyQuestionList reports whether
 * its in-list title is on screen, and the screen shows the top bar title only while it is not.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel.SnackBarEvent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityMyListViewModel.VoteMyQuestionIntent
import kr.co.dralero.valrazo.presentation.community.vote.view.VoteDeleteDialog
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.FreeWritePostUiEvent
import kr.co.dralero.valrazo.presentation.view.compose.ScrollToTopButton
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.ValrazoSnackbar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.title.Title as TitleComponent
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarType
import kr.co.valrazo.designsystem.foundation.shadow.DropShadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacer
import kr.co.valrazo.designsystem.foundation.spacing.SpacingKey
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStatePosition
import palette.screenBackgroundColor
import questionitem.VoteState
import vote.state.MyQuestionListState
import resources.StringResources
import shadow.ShadowType
import snackbar.SnackBarIcon
import snackbar.SnackBarLeading
import typography.TitleSize

/**
 * Places the page title inside a column with a 16dp spacer above and a 20dp spacer below. onPlaced
 * hands the title's coordinates to the caller. Because boundsInParent is measured against this
 * column, the bottom edge it reports includes the top spacer but not the bottom one.
 */
@Composable
internal fun Title(
    onTitleOnPlaced: (LayoutCoordinates) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(SpacingKey.SPACING_16)
        TitleComponent(
            stringResource(id = StringResources.community_my_list_title),
            TitleSize.L,
            Modifier.onPlaced(onTitleOnPlaced),
        )
        Spacer(SpacingKey.SPACING_20)
    }
}

/**
 * Full-size white error view whose only action is the retry callback passed in by the caller.
 */
@Composable
private fun VoteMyQuestionError(
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {
        val title = stringResource(id = StringResources.empty_state_api_error)
        val description = stringResource(id = StringResources.empty_state_retry_later)
        val buttonText = stringResource(id = StringResources.retry_page_load)
        EmptyState(
            title = title,
            description = description,
            position = EmptyStatePosition.Center,
            buttonText = buttonText,
            onButtonClick = onRetry,
        )
    }
}

@Composable
fun VoteMyQuestionList(
    getState: () -> MyQuestionListState.VoteMyQuestionList,
    scrollState: LazyListState,
    onContentTitleVisible: (Boolean) -> Unit,
    dispatchViewIntent: (VoteMyQuestionIntent) -> Unit,
    onGotoWriteClick: () -> Unit,
    onClickDetailItem: (VoteState) -> Unit,
    freeWritePostUiEvent: (FreeWritePostUiEvent) -> Unit,
) {
    val state = getState()
    // The filter is local UI state, saved across configuration changes and starting at ALL; the
    // view model never sees it.
    var selectedFilter by rememberSaveable { mutableStateOf(FreeWriteCategory.ALL) }

    // Recomputed only when the filter or the votes list changes. For example, 3 PickOne and 2
    // FreePost entries give 5 items under ALL, 3 under PICK_ONE and 2 under FREE_POST.
    val filteredVotes = remember(selectedFilter, state.votes) {
        when (selectedFilter) {
            FreeWriteCategory.ALL -> state.votes
            FreeWriteCategory.PICK_ONE -> state.votes.filterIsInstance<VoteState.PickOne>()
            FreeWriteCategory.FREE_POST -> state.votes.filterIsInstance<VoteState.FreePost>()
        }
    }

    val loading = state.isLoading
    // Paging availability follows the selected category. With hasMoreVotePages false and
    // hasMoreFreePages true, ALL and FREE_POST show the trailing spinner but PICK_ONE does not.
    val canLoadMore = remember(selectedFilter, state.hasMoreVotePages, state.hasMoreFreePages) {
        when (selectedFilter) {
            FreeWriteCategory.ALL -> state.hasMoreVotePages || state.hasMoreFreePages
            FreeWriteCategory.PICK_ONE -> state.hasMoreVotePages
            FreeWriteCategory.FREE_POST -> state.hasMoreFreePages
        }
    }

    // These callbacks are remembered without keys, so they keep calling the dispatchViewIntent
    // from the first composition. The item lambdas stay the same instances across recompositions.
    val onDeleteClick = remember {
        { question: VoteState -> dispatchViewIntent(VoteMyQuestionIntent.DeleteClick(question)) }
    }
    val onImpression = remember {
        { question: VoteState -> dispatchViewIntent(VoteMyQuestionIntent.Impression(question)) }
    }

    // Holds the title's bottom edge in pixels, written by onTitleOnPlaced. It stays 0 until the
    // title is first placed.
    var titleBottom by remember { mutableFloatStateOf(0f) }
    // The title counts as visible while the first item is shown and its bottom edge is not scrolled past.
    val isTitleVisible by remember {
        derivedStateOf {
            // Example: with titleBottom 120 and item 0 first visible, an offset of 50 gives true
            // and an offset of 130 gives false. Any first index above 0 gives false, and an empty
            // visible-items list gives true. Because derivedStateOf wraps the check, scroll frames
            // cause recomposition only when this boolean flips.
            scrollState.layoutInfo.visibleItemsInfo.firstOrNull()?.let {
                it.index <= 0 && titleBottom > scrollState.firstVisibleItemScrollOffset
            } ?: true
        }
    }
    val onTitleOnPlaced = remember {
        { coordinates: LayoutCoordinates ->
            val bottom = coordinates.boundsInParent().bottom
            // Writes the state only when the measured bottom actually differs from the stored one.
            if (titleBottom != bottom) {
                titleBottom = bottom
            }
        }
    }

    // Keyed on the boolean, so the parent is told only when visibility changes, and once on entry.
    LaunchedEffect(isTitleVisible) {
        onContentTitleVisible(isTitleVisible)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState,
        contentPadding = PaddingValues(bottom = 8.dp),
    ) {
        item {
            Title(onTitleOnPlaced = onTitleOnPlaced)
        }

        item {
            FreeWriteCategoryFilter(
                selectedCategory = selectedFilter,
                onCategorySelect = { selectedFilter = it },
            )
        }

        // The empty item sits below the title and filter, so a category with no matches keeps the
        // filter usable. For example, FREE_POST with only PickOne entries shows this item.
        if (filteredVotes.isEmpty()) {
            item {
                MyListEmptyItem(onGotoWriteClick = onGotoWriteClick)
            }
        }

        items(filteredVotes.size, key = QuestionItemKeyProvider(filteredVotes)) { index ->
            MyQuestionItem(
                question = filteredVotes[index],
                isLoading = loading,
                canLoadMore = canLoadMore,
                dispatchViewIntent = dispatchViewIntent,
                onClickDetailItem = onClickDetailItem,
                onImpression = onImpression,
                freeWritePostUiEvent = freeWritePostUiEvent,
                onDeleteClick = onDeleteClick,
            )
        }

        // The trailing spinner depends only on canLoadMore, not on the loading flag.
        if (canLoadMore) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommunityMyListContent(
    getViewState: () -> MyQuestionListState,
    getRefreshing: () -> Boolean,
    onContentTitleVisible: (Boolean) -> Unit,
    dispatchViewIntent: (VoteMyQuestionIntent) -> Unit,
    freeWritePostUiEvent: (FreeWritePostUiEvent) -> Unit,
) {
    // The list state is owned here rather than in VoteMyQuestionList. This lets the top shadow and
    // ScrollToTopButton read the same scroll position as the list.
    val scrollState = rememberLazyListState()
    // canScrollBackward is false only at the very top. Wrapping it in derivedStateOf limits
    // recomposition to the moments it flips.
    val canScrollBackward by remember { derivedStateOf { scrollState.canScrollBackward } }
    val onGoToWriteClick = remember { { dispatchViewIntent(VoteMyQuestionIntent.GoToWrite) } }
    // Retry re-runs the initial load through Load with its default arguments.
    val onRetryClick = remember { { dispatchViewIntent(VoteMyQuestionIntent.Load()) } }
    val onRefresh = remember { { dispatchViewIntent(VoteMyQuestionIntent.Refresh) } }
    val currentViewState = getViewState()
    val isRefreshing = getRefreshing()
    val pullToRefreshState = rememberPullToRefreshState()
    // Controls the write-type sheet. Only the list's empty item opens it; the whole-screen EMPTY
    // state dispatches GoToWrite instead.
    var showBottomSheet by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            state = pullToRefreshState,
            indicator = {
                RefreshIndicator(
                    Modifier.align(Alignment.TopCenter),
                    pullToRefreshState,
                    isRefreshing,
                )
            },
        ) {
            // IDLE shows a skeleton, EMPTY shows the empty page, a VoteMyQuestionList value shows
            // the list, and Error shows the retry view.
            when (currentViewState) {
                MyQuestionListState.IDLE -> CommunityMyListSkeleton()
                MyQuestionListState.EMPTY -> CommunityMyListEmpty(
                    onClickButton = onGoToWriteClick,
                )
                is MyQuestionListState.VoteMyQuestionList -> {
                    VoteMyQuestionList(
                        getState = { currentViewState },
                        scrollState = scrollState,
                        onContentTitleVisible = onContentTitleVisible,
                        dispatchViewIntent = dispatchViewIntent,
                        onGotoWriteClick = { showBottomSheet = true },
                        onClickDetailItem = { voteState ->
                            dispatchViewIntent(VoteMyQuestionIntent.ClickDetail(voteState))
                        },
                        freeWritePostUiEvent = freeWritePostUiEvent,
                    )
                }
                MyQuestionListState.Error -> VoteMyQuestionError(
                    onRetry = onRetryClick,
                )
            }
        }

        // The shadow and the scroll-to-top button appear together once the list has scrolled away
        // from its top.
        if (canScrollBackward) {
            DropShadow(ShadowType.TOP)
        }
        ScrollToTopButton(visible = canScrollBackward, lazyListState = scrollState)

        if (showBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet = false },
                containerColor = Color.White,
            ) {
                // Both choices close the sheet first and then dispatch the matching navigation
                // intent.
                WriteTypeSelector(
                    onVoteWriteClick = {
                        showBottomSheet = false
                        dispatchViewIntent(VoteMyQuestionIntent.GoToVoteWrite)
                    },
                    onFreeWriteClick = {
                        showBottomSheet = false
                        dispatchViewIntent(VoteMyQuestionIntent.GoToFreeWrite)
                    },
                )
            }
        }
    }
}

@Composable
fun CommunityMyScreen(
    modifier: Modifier = Modifier,
    viewModel: CommunityMyListViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below its active state. The dialog and snackbar
    // start as null. isLoading is a LiveData, so it is turned into a Flow before collecting.
    val currentViewState by viewModel.viewState.collectAsStateWithLifecycle()
    val deleteDialogState by viewModel.deleteDialogState.collectAsStateWithLifecycle(initialValue = null)
    val snackBarEvent by viewModel.snackBarState.collectAsStateWithLifecycle(initialValue = null)
    val isLoading by viewModel.isLoading.asFlow().collectAsStateWithLifecycle(initialValue = false)
    val refreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    val onBackClick = remember { { viewModel.dispatchIntent(VoteMyQuestionIntent.Back) } }
    val onWriteClick = remember { { viewModel.dispatchIntent(VoteMyQuestionIntent.TopBarWriteClick) } }
    val onDeleteConfirmClick = remember {
        { question: VoteState -> viewModel.dispatchIntent(VoteMyQuestionIntent.DeleteConfirm(question)) }
    }
    var topBarTitleVisible by remember { mutableStateOf(false) }
    // Inverts the content report, so the top bar title appears exactly when the in-list title is
    // hidden. It starts false, which keeps the top bar title hidden before the first report.
    val onContentTitleVisible = remember { { visible: Boolean -> topBarTitleVisible = !visible } }

    Column(
        modifier = modifier.background(screenBackgroundColor),
    ) {
        TopBar(
            navigation = TopBarType.Navigation.Back(onClick = onBackClick),
            title = if (topBarTitleVisible) {
                TopBarType.Title.Text(stringResource(id = StringResources.vote_my_question_title))
            } else {
                TopBarType.Title.None()
            },
            rightButton = TopBarType.RightButton(
                stringResource(id = StringResources.vote_write_topbar_right_button_text),
                onWriteClick,
            ),
        )

        // State is passed as lambdas so that the reads happen inside the child composables rather
        // than here.
        CommunityMyListContent(
            getViewState = { currentViewState },
            getRefreshing = { refreshing },
            onContentTitleVisible = onContentTitleVisible,
            dispatchViewIntent = viewModel::dispatchIntent,
            freeWritePostUiEvent = { event ->
                when (event) {
                    is FreeWritePostUiEvent.DeleteClick ->
                        viewModel.dispatchIntent(VoteMyQuestionIntent.DeleteClick(event.question))
                    is FreeWritePostUiEvent.ItemClick -> Unit
                    else -> Unit
                }
            },
        )
    }

    // The dialog stays composed for as long as the view model exposes a non-null dialog state.
    // Confirming sends DeleteConfirm for that state's question, and the two remaining callbacks do
    // nothing.
    deleteDialogState?.let { state ->
        VoteDeleteDialog(
            state.key,
            { onDeleteConfirmClick(state.question) },
            {},
            {},
        )
    }

    SnackBar(snackBarEvent = { snackBarEvent })

    Loading(isLoading = { isLoading })

    // Keyed on Unit, so the first Load runs once when the screen enters composition and not on
    // later recompositions.
    LaunchedEffect(Unit) {
        viewModel.dispatchIntent(VoteMyQuestionIntent.Load())
    }
}

@Composable
private fun SnackBar(snackBarEvent: () -> SnackBarEvent?) {
    val event = snackBarEvent()
    // A null event or a null type composes no snackbar at all.
    if (event?.type != null) {
        val snackBarState = rememberSnackBarState()
        val coroutineScope = rememberCoroutineScope()
        // Both event types use the success icon; only the message differs.
        val messageRes = when (event.type) {
            SnackBarEvent.Type.DELETE_SUCCESS -> StringResources.vote_delete_success_message
            SnackBarEvent.Type.CREATE_SUCCESS -> StringResources.vote_create_success_message
        }
        val leading = when (event.type) {
            SnackBarEvent.Type.DELETE_SUCCESS -> SnackBarLeading.Icon(SnackBarIcon.Success)
            SnackBarEvent.Type.CREATE_SUCCESS -> SnackBarLeading.Icon(SnackBarIcon.Success)
        }
        ValrazoSnackbar(
            text = stringResource(id = messageRes),
            snackBarState = snackBarState,
            leading = leading,
            bottomPadding = 0.dp,
        )

        // Keyed on the event object, so a new event shows the snackbar again while recomposing
        // with the same event does not.
        LaunchedEffect(event) {
            snackBarState.show(coroutineScope)
        }
    }
}

@Composable
private fun Loading(isLoading: () -> Boolean) {
    val loading = isLoading()
    // The spinner is always composed; its state object alone decides whether it is shown.
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    LoadingSpinner(loadingSpinnerState)

    // Each change of loading cancels the previous effect, along with the scope handed to show,
    // before this block runs again.
    LaunchedEffect(loading) {
        if (loading) {
            loadingSpinnerState.show(this)
        } else {
            loadingSpinnerState.hide()
        }
    }
}
