/*
 * Shows event categories as a sticky tab row, status chips under it, and then either a paged list
 * of events or an empty state, all in one LazyColumn. Data comes from the view model's LiveData
 * loading flag and its StateFlows for categories, status options, paged events and per-event
 * status changes. Every tab, chip, click and impression is sent back to the view model as an
 * Intent. Categories are requested once on entry and ResetState is sent on exit, and nothing is
 * drawn until at least one category exists.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import design.ShadowDirection
import event.EventStatusType
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitEventViewModel
import kr.co.dralero.valrazo.presentation.view.compose.ScrollToTopButton
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import kr.co.dralero.valrazo.R

/**
 * The opt-in is needed for stickyHeader. The list state and view model are parameters with
 * defaults, so a caller can hoist the scroll position or supply its own view model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventBenefitEventItem(
    lazyListScrollState: LazyListState = rememberLazyListState(),
    eventBenefitEventViewModel: EventBenefitEventViewModel = hiltViewModel(),
) {
    // This value comes from LiveData, so it is null before the first emission, and the effect at
    // the end treats null the same as false.
    val isLoading by eventBenefitEventViewModel.loading.observeAsState()
    val eventCategory by eventBenefitEventViewModel.categoriesFlow.collectAsStateWithLifecycle()
    val eventStatus by eventBenefitEventViewModel.benefitsFlow.collectAsStateWithLifecycle()
    val eventState by eventBenefitEventViewModel.eventsFlow.collectAsStateWithLifecycle()
    // The paging items are remembered per flow instance, so a new events flow in eventState starts
    // a fresh paged collection.
    val events = eventState.events.collectAsLazyPagingItems()
    val changedEventStatus by eventBenefitEventViewModel.eventStatusFlow.collectAsStateWithLifecycle()
    val loadState = events.loadState
    // A failed refresh shows no error UI of its own. With zero items it falls into the empty
    // state, and while the first refresh is still Loading the list is not treated as empty.
    val isRefreshError = loadState.refresh is LoadState.Error
    // 새로고침이 끝났거나 실패했는데 항목이 없으면 빈 목록으로 본다.
    val isEmptyList = (loadState.refresh is LoadState.NotLoading || isRefreshError) && events.itemCount == 0
    val coroutineScope = rememberCoroutineScope()

    // The lambda is remembered without keys, so it keeps one identity across recompositions and
    // stays bound to the view model from the first composition. The selected index is dispatched
    // before the category filter value.
    val tabClick: (String, Int) -> Unit = remember {
        { filterType, index ->
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.SelectEventCategory(index))
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.ClickCategory(filterType))
        }
    }

    // As with the tabs, the chip's index is dispatched first and its status option second.
    val chipClick: (String, Int) -> Unit = remember {
        { statusOption, index ->
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.SelectEventState(index))
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.ClickStatusOption(statusOption))
        }
    }

    val eventClick: (Int, Int, Int) -> Unit = remember {
        { eventID, categoryId, itemIndex ->
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.GoToEventContent(eventID, categoryId))
            // A click opens the event and is reported with its list position.
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.ClickEvent(eventID, itemIndex))
        }
    }

    val eventImpression: (Int, Int) -> Unit = remember {
        { eventID, index ->
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.ImpressionEvent(eventID, index))
        }
    }

    // The spinner and the scroll-to-top button sit inside this branch too, so they are not shown
    // while the category list is empty.
    if (eventCategory.categories.isNotEmpty()) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
        ) {
            // derivedStateOf makes readers recompose only when this boolean flips, not on every
            // scroll frame. The flag drives both the header shadow and the scroll-to-top button.
            val canScrollBackward by remember {
                derivedStateOf {
                    lazyListScrollState.canScrollBackward
                }
            }
            val loadingState = remember { LoadingSpinnerState() }

            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListScrollState,
            ) {

                // 1. 카테고리 탭
                stickyHeader {
                    // The values are passed as lambdas, so the reads happen inside EventTab and
                    // not in this item's scope.
                    EventTab(
                        { eventCategory.selectedIndex },
                        { eventCategory.categories.map { it.name } },
                        tabClick,
                    )
                    // The shadow under the sticky tab appears only after the list has left its top
                    // position.
                    if (canScrollBackward) {
                        Shadow(ShadowDirection.TOP)
                    }
                }

                // 2. 상태 칩
                item {
                    EventStateChip(
                        { eventStatus.events },
                        { eventStatus.selectedIndex },
                        chipClick,
                    )
                    VerticalSpacer(Spacing.SPACING_8)
                }

                // 3. 이벤트 or 빈 화면
                if (!isEmptyList) {
                    // Each value is read lazily through events[index], and reading an index lets
                    // the paging library load further pages. The status lambda prefers an entry in
                    // changedEventStatus keyed by event id. For example, if the map holds an entry
                    // for id 7, that status is shown for event 7, and otherwise the item's own
                    // paged status is used.
                    items(count = events.itemCount) { index ->
                        BenefitEvent(
                            index,
                            { events[index]!!.id },
                            { events[index]!!.imageUrl },
                            { changedEventStatus.eventStatus.getOrDefault(events[index]!!.id, events[index]!!.status) },
                            { events[index]!!.endDate },
                            { events[index]!!.categoryId },
                            eventClick,
                            eventImpression,
                        )
                        VerticalSpacer(Spacing.SPACING_20)
                    }

                    // This trailing spacer follows the last event's own 20 spacing, so the list
                    // ends with a double gap.
                    item {
                        VerticalSpacer(Spacing.SPACING_20)
                    }
                } else {
                    item {
                        EmptyState(
                            title = stringResource(
                                if (eventStatus.events[eventStatus.selectedIndex].state == EventStatusType.IN_PROGRESS) {
                                    R.string.benefit_event_in_progress_empty_title
                                } else {
                                    R.string.benefit_event_terminated_empty_title
                                }
                            ),
                            description = stringResource(R.string.empty_description),
                            alignment = EmptyStateAlignment.Top,
                            icon = IconSet.Line.InfoLine,
                        )
                    }
                }
            }

            // The button is visible only while the list can scroll backward. The click receives a
            // coroutine scope and jumps to the first item (the sticky tab) without animation.
            ScrollToTopButton(
                visible = canScrollBackward,
                lazyListState = lazyListScrollState,
                onClick = {
                    it.launch {
                        lazyListScrollState.scrollToItem(0)
                    }
                },
            )

            LoadingSpinner(
                state = loadingState,
                modifier = Modifier.fillMaxWidth()
            )

            // This effect restarts on every change of isLoading. True starts the spinner on the
            // composable's remembered scope, and false or null stops it.
            LaunchedEffect(isLoading) {
                if (isLoading == true) {
                    loadingState.start(coroutineScope)
                } else {
                    loadingState.stop()
                }
            }
        }
    }

    DisposableEffect(Unit) {
        // Runs when this leaves composition, so the view model hears ResetState once per visit.
        onDispose {
            eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.ResetState)
        }
    }

    // This runs once each time the composable enters composition. The categories it loads arrive
    // through categoriesFlow and unlock the branch above.
    LaunchedEffect(Unit) {
        eventBenefitEventViewModel.dispatchIntent(EventBenefitEventViewModel.Intent.LoadCategories)
    }
}
