/*
 * Shows the user's point balance and a paged list of benefit point offers, built from two view
 * models. It reads a loading flag, the user point state, the promotion state and a paging flow.
 * User actions on the summary, rows and promotion become intents sent back to the view models.
 * Intents also fire at set lifecycle moments: a one-time impression on entry, reload calls on
 * every resume, and a refresh intent when the screen leaves composition. A loading spinner and a
 * top shadow with a scroll-to-top button sit over the list.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.dralero.valrazo.presentation.event.viewmodel.UserPointViewModel.UserPointIntent
import ds.ShadowPosition
import kr.co.dralero.valrazo.presentation.view.compose.ScrollToTopButton

/**
 * The list, the shadow check and the scroll-to-top button all share lazyListScrollState, so a
 * hoisted state keeps the same scroll position for all three.
 */
@Composable
fun EventBenefitPointItem(
    lazyListScrollState: LazyListState = rememberLazyListState(),
    eventBenefitPointViewModel: UserPointViewModel,
    pointUsePromotionViewModel: PointUsePromotionViewModel
) {
    // This scope is used only to let the loading spinner show itself.
    val coroutineScope = rememberCoroutineScope()

    // observeAsState gives null until the first value arrives, and the check below treats null as
    // not loading.
    val isLoading by eventBenefitPointViewModel.loading.observeAsState()
    val userPoint by eventBenefitPointViewModel.uiState.collectAsStateWithLifecycle()
    val pointUsePromotion by pointUsePromotionViewModel.pointUsePromotion.collectAsStateWithLifecycle()
    val benefitPointState by eventBenefitPointViewModel.benefitPointStateFlow.collectAsStateWithLifecycle()
    // If benefitPointState emits a new paging flow, this collects that flow instead.
    val benefitPoints = benefitPointState.benefitPoints.collectAsLazyPagingItems()

    // The ClickPoint intent goes out before OpenDeepLink, so the click is recorded before the
    // navigation request; the isEnabled value is sent as isCompleted.
    val pointClick: (String, Int, Int, Boolean) -> Unit = remember {
        { deepLink: String, pointId: Int, position: Int, isEnabled: Boolean ->
            eventBenefitPointViewModel.dispatchIntent(
                UserPointIntent.ClickPoint(
                    isCompleted = isEnabled,
                    id = pointId,
                    index = position
                )
            )
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.OpenDeepLink(deepLink))
        }
    }

    // The arguments are passed by position in the order isEnabled, pointId, position.
    val pointImpression: (Int, Int, Boolean) -> Unit = remember {
        { pointId: Int, position: Int, isEnabled: Boolean ->
            eventBenefitPointViewModel.dispatchIntent(
                UserPointIntent.ImpressionPoint(
                    isEnabled,
                    pointId,
                    position
                )
            )
        }
    }

    // Sends BackIntent first and then DismissIntent.
    val pointHistoryClick: () -> Unit = remember {
        {
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.BackIntent)
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.DismissIntent)
        }
    }

    // Does nothing while the promotion state is null.
    val pointUsePromotionImpression: () -> Unit = remember {
        {
            pointUsePromotion?.let { state ->
                pointUsePromotionViewModel.dispatchIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Impression(state))
            }
        }
    }

    // This is keyed on pointUsePromotion, so PointSummary gets a new onClick whenever the
    // promotion changes; it does nothing while the promotion is null.
    val pointUsePromotionClick: () -> Unit = remember(pointUsePromotion) {
        {
            pointUsePromotion?.let { state ->
                pointUsePromotionViewModel.dispatchIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Click(state))
            }
        }
    }

    val benefitPointItemsRefreshLoadState = benefitPoints.loadState.refresh
    // While refresh is still Loading with zero items, isEmptyList stays false, so the list branch
    // renders with no rows and only the trailing spacer.
    val isBenefitPointLoadError = benefitPointItemsRefreshLoadState is LoadState.Error
    // The list counts as empty once the refresh has finished or failed without any items.
    val isEmptyList =
        (benefitPointItemsRefreshLoadState is LoadState.NotLoading || isBenefitPointLoadError) && benefitPoints.itemCount == 0

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // derivedStateOf recomposes this only when canScrollBackward flips, not on every scroll
        // offset change.
        val canScrollBack by remember { derivedStateOf { lazyListScrollState.canScrollBackward } }
        // The spinner state is remembered so that show and hide act on one instance across
        // recompositions.
        val loadingState = remember { LoadingSpinnerState() }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListScrollState
        ) {
            // A point value of -1 hides the whole summary row; the balance is passed as a lambda
            // so PointSummary reads the current value.
            if (userPoint.point.value != -1) {
                item {
                    VerticalSpacer(Spacing.SPACING_20)
                    PointSummary(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        pointBalance = { userPoint.point.value },
                        onClickHistory = pointHistoryClick,
                        onImpression = pointUsePromotionImpression,
                        onClick = pointUsePromotionClick
                    )
                    VerticalSpacer(Spacing.SPACING_8)
                }
            }

            if (!isEmptyList) {
                items(
                    count = benefitPoints.itemCount,
                ) { index ->
                    val point = benefitPoints[index]!!
                    // The row index is passed as the position for both the click and impression
                    // intents.
                    BenefitPointItem(
                        pointId = point.pointId,
                        title = point.title,
                        cover = point.imageUrl,
                        description = point.subtitle,
                        badge = point.badge,
                        displayValue = point.isEnabled,
                        onClick = {
                            pointClick(point.deepLink, point.pointId, index, point.isEnabled)
                        },
                        onImpression = {
                            pointImpression(point.pointId, index, point.isEnabled)
                        }
                    )
                }
                // A trailing spacer is added after the rows, even when itemCount is zero.
                item {
                    ShadowSpacer(16.dp, RectangleShape)
                }
            } else {
                // The empty branch shows one item: the empty message and a recommendation block
                // under the spacer.
                item {
                    SmallSpacer(heightDp = 60.dp)

                    EmptyBox(
                        messageResId = R.string.empty_no_data_with_explain
                    )
                    SmallTouchRecommendProductComposable(
                        title = stringResource(R.string.empty_on_event_benefit)
                    )
                }
            }
        }
        // The top shadow shows only once the list is scrolled away from its start.
        if (canScrollBack) {
            Shadow(position = ShadowPosition.TOP)
        }

        ScrollToTopButton(
            visible = canScrollBack,
            lazyListState = lazyListScrollState
        )

        // The spinner is declared after the list, so the Box draws it on top of the list and the
        // button.
        LoadingSpinner(
            state = loadingState,
            modifier = Modifier.fillMaxSize()
        )

        // This reruns on each change of isLoading; false or null both hide the spinner.
        LaunchedEffect(key1 = isLoading) {
            if (isLoading == true) {
                loadingState.show(coroutineScope)
            } else {
                loadingState.hide()
            }
        }
    }

    // With a Unit key, onDispose runs once, when this composable leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.RefreshIntent)
        }
    }
    // Runs once, on first composition, with the tag "point".
    LaunchedEffect(
        key1 = Unit,
        block = {
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.ImpressionPointBraze("point"))
        }
    )

    // This fires on every ON_RESUME, including the first, and sends ReloadIntent, then LoadIntent,
    // then the promotion Load(true).
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = {
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.ReloadIntent)
            eventBenefitPointViewModel.dispatchIntent(UserPointIntent.LoadIntent)
            pointUsePromotionViewModel.dispatchIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Load(true))
        }
    )
}
