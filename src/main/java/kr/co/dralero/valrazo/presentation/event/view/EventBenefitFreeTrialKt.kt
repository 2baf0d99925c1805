/*
 * Renders a screen of free-trial events: a sticky category tab, a row of status chips, a review
 * banner and a paged event list, all driven by FreeTrialEventViewModel. View-model state comes in
 * through LiveData and StateFlows collected as Compose state. Tab, chip and item actions go back
 * to the view model as Intents through dispatchIntent. LoadEvents is dispatched when the
 * composable first enters composition, and Reset when it leaves. Until the category list is
 * non-empty, only those two effects are composed.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import designtoken.ShadowPosition
import event.EventStatusType
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.FreeTrialEventViewModel.Intent as EventIntent
import kr.co.dralero.valrazo.presentation.view.compose.ScrollToTopButton
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.ShadowBox
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacing
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStatePosition
import unnamed.ReviewBanner

/**
 * The caller supplies the review banner callbacks. The scroll state and view model default to a
 * remembered state and a Hilt-provided instance, so a caller can pass its own LazyListState to
 * keep or drive the scroll position.
 */
@Composable
fun EventBenefitFreeTrial(
    lazyListScrollState: LazyListState = rememberLazyListState(),
    onClickEntryPointEventButton: () -> Unit,
    onImpressionEntryPointEventButton: () -> Unit,
    eventBenefitFreeTrialViewModel: FreeTrialEventViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // loading is LiveData, so this value is nullable until the LiveData emits. The other sources
    // are collected with collectAsStateWithLifecycle, which pauses collection while the lifecycle
    // is below STARTED.
    val isLoading by eventBenefitFreeTrialViewModel.loading.observeAsState()

    val freeTrialCategory by
        eventBenefitFreeTrialViewModel.categories.collectAsStateWithLifecycle()
    val changedEventStatus by
        eventBenefitFreeTrialViewModel.eventStatus.collectAsStateWithLifecycle()
    // eventStatus holds the status chip list and the selected chip index, read from the view
    // model's eventList flow.
    val eventStatus by eventBenefitFreeTrialViewModel.eventList.collectAsStateWithLifecycle()
    // eventList holds the paged event flow, read from the view model's eventState flow.
    val eventList by eventBenefitFreeTrialViewModel.eventState.collectAsStateWithLifecycle()
    // The resulting LazyPagingItems supplies itemCount and loadState, which change as pages load.
    val eventListPaging = eventList.events.collectAsLazyPagingItems()

    // 새로고침이 끝났거나 실패했는데 항목이 없으면 빈 목록으로 본다.
    val loadState = eventListPaging.loadState
    val isRefreshError = loadState.refresh is LoadState.Error
    // For example, a refresh that failed with 0 items counts as empty, but a failed refresh with 5
    // items still shows the list. While refresh is Loading, this stays false.
    val isEmptyList = (loadState.refresh is LoadState.NotLoading || isRefreshError) &&
        eventListPaging.itemCount == 0

    // A new lambda is remembered whenever the category or status state changes. The key it builds
    // joins both hashCodes, for example "review_banner_12/34", so ReviewBanner receives a
    // different key after either change.
    val impressionKey = remember(freeTrialCategory, eventStatus) {
        { "review_banner_" + freeTrialCategory.hashCode() + "/" + eventStatus.hashCode() }
    }
    // Selecting a tab dispatches two intents in order: the selection by position, then the click
    // by filter type. These handlers are remembered with no keys, so each recomposition passes the
    // same lambda instances to the children.
    val tabClick = remember {
        { filterType: String, position: Int ->
            eventBenefitFreeTrialViewModel.dispatchIntent(EventIntent.SelectFreeTrialCategory(position))
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.ClickCategory(filterType)
            )
        }
    }
    // This follows the same pattern as tabClick: first the chip selection by position, then the
    // click by status option string.
    val chipClick = remember {
        { statusOption: String, position: Int ->
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.SelectEventState(position)
            )
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.ClickStatusOption(statusOption)
            )
        }
    }
    // This records the click with its list position first, then asks the view model to open the
    // event with its category id.
    val eventClick = remember {
        { eventId: Int, position: Int, categoryId: Int ->
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.ClickFreeTrial(eventId, position)
            )
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.GoToEventContent(eventId, categoryId)
            )
        }
    }
    val eventImpression = remember {
        { eventId: Int, position: Int ->
            eventBenefitFreeTrialViewModel.dispatchIntent(
                EventIntent.ImpressionFreeTrial(eventId, position)
            )
        }
    }

    if (freeTrialCategory.categories.isNotEmpty()) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Wrapping canScrollBackward in derivedStateOf means readers recompose only when the
            // Boolean flips, not on every scroll offset change.
            val canScrollBackward by remember {
                derivedStateOf { lazyListScrollState.canScrollBackward }
            }
            // The spinner state lives inside the categories check. If the categories become empty
            // and later fill again, a fresh state is created.
            val loadingSpinnerState = remember { LoadingSpinnerState() }

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListScrollState,
            ) {
                stickyHeader {
                    EventTab(
                        selectedIndex = { freeTrialCategory.selectedIndex },
                        tabNames = { freeTrialCategory.categories.map { it.name } },
                        tabClick = tabClick
                    )
                    // 목록이 위로 스크롤될 수 있을 때만 탭 아래 그림자 표시
                    if (canScrollBackward) {
                        ShadowBox(ShadowPosition.TOP)
                    }
                }
                item {
                    // 무료체험 상태 선택 chip group
                    EventStateChip(
                        eventStates = { eventStatus.events },
                        selectedIndex = { eventStatus.selectedIndex },
                        chipClick = chipClick
                    )
                    VerticalSpacing(Spacing.SPACING_10)
                }
                // In this branch, each row's status comes from changedEventStatus.eventStatus
                // keyed by event id. When that map has no entry for the id, the item's own status
                // is used.
                if (!isEmptyList) {
                    item {
                        // 리뷰 배너 View
                        ReviewBanner(
                            key = impressionKey,
                            onReviewBannerClick = onClickEntryPointEventButton,
                            onReviewBannerImpression = onImpressionEntryPointEventButton
                        )
                    }
                    // Reading eventListPaging[index] also tells Paging which index is shown, which
                    // lets it load further pages.
                    items(count = eventListPaging.itemCount) { index ->
                        EventBenefitFreeTrialItem(
                            position = index,
                            item = { eventListPaging[index]!! },
                            eventState = { changedEventStatus.eventStatus[eventListPaging[index]!!.id] ?: eventListPaging[index]!!.status },
                            onEventClick = eventClick,
                            onEventImpression = eventImpression
                        )
                        // Each event row is followed by SPACING_20.
                        VerticalSpacing(Spacing.SPACING_20)
                    }
                    // This fixed item comes after the last paged row. Its content lambda is
                    // EventBenefitFreeTrialComposableSingletons.freeTrialBenefitLambda.
                    item(content = EventBenefitFreeTrialComposableSingletons.freeTrialBenefitLambda)
                } else {
                    item {
                        // 빈 목록 안내: 아이콘, title, desc
                        EmptyState(
                            title = stringResource(
                                if (eventStatus.events[eventStatus.selectedIndex].state == EventStatusType.IN_PROGRESS) {
                                    // The empty-state title follows the selected chip's state:
                                    // IN_PROGRESS gives the in-progress title, and any other state
                                    // gives the terminated title.
                                    R.string.free_trial_in_progress_empty_title
                                } else {
                                    R.string.free_trial_terminated_empty_title
                                }
                            ),
                            description = stringResource(R.string.empty_description),
                            position = EmptyStatePosition.Top,
                            iconSet = IconSet.Icon.InfoLine
                        )
                    }
                }
            }

            // The button shows only while the list can scroll back, which is the same condition
            // that draws the tab shadow.
            ScrollToTopButton(
                visible = canScrollBackward,
                lazyListState = lazyListScrollState,
                onClick = { scope ->
                    scope.launch {
                        // scrollToItem jumps to index 0, the sticky tab header, without animating.
                        lazyListScrollState.scrollToItem(0)
                    }
                }
            )

            // The spinner is placed after the list and button in the box, so it draws over them.
            LoadingSpinner(loadingSpinnerState, Modifier.fillMaxSize())

            // This effect restarts whenever isLoading changes. A null value (before the LiveData
            // emits) and false both stop the spinner.
            LaunchedEffect(isLoading) {
                if (isLoading == true) {
                    loadingSpinnerState.start(coroutineScope)
                } else {
                    loadingSpinnerState.stop()
                }
            }
        }
    }

    // Keyed on Unit, so recomposition does not re-run this effect. onDispose fires only when the
    // composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            eventBenefitFreeTrialViewModel.dispatchIntent(EventIntent.Reset)
        }
    }

    // Runs once on first composition.
    LaunchedEffect(Unit) {
        // Because LoadEvents is sent from here, loading starts whether or not the categories have
        // arrived yet.
        eventBenefitFreeTrialViewModel.dispatchIntent(EventIntent.LoadEvents)
    }
}
