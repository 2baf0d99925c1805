/*
 * Builds the event and benefit screen in Compose. EventBenefitContent collects the flows of
 * EventBenefitTotalViewModel and PointUsePromotionViewModel, then shows either the scrollable
 * Content or, when the error flag is true, an Error view with a retry button. Content takes every
 * piece of state as a lambda, so each value is read by the child that invokes it. User actions go
 * back as intents through dispatch lambdas to three view models. Loading runs through
 * dispatchInitialIntents on every resume and on retry; RefreshHome is sent once on entry, and
 * clear() runs when the screen leaves composition.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventListViewModel as EventBenefitTotalViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import mvi.ViewIntent
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.view.compose.ScrollToTopButton
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.Shadow
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer
import kr.co.valrazo.designsystem.template.emptyState.EmptyState
import kr.co.valrazo.designsystem.template.emptyState.EmptyStateAlignment
import promotion.PromotionConfig
import shadow.ShadowDirection

/**
 * Sends the shared set of load intents in a fixed order: coupon and point data to
 * EventBenefitViewModel, then points, events and free trials to EventBenefitTotalViewModel, then
 * the promotion load. Both the resume handler and the retry button call it, so an intent added
 * here is sent on both paths.
 */
private fun dispatchInitialIntents(
    benefitDispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit,
    benefitTotalDispatchViewIntent: (ViewIntent) -> Unit,
    pointUsePromotionDispatchViewIntent: (PointUsePromotionViewModel.PointUsePromotionIntent) -> Unit,
) {
    benefitDispatchViewIntent(EventBenefitViewModel.Intent2.GetBenefitCouponPoint)
    benefitTotalDispatchViewIntent(EventBenefitTotalViewModel.EventIntent.LoadPoint)
    benefitTotalDispatchViewIntent(EventBenefitTotalViewModel.EventIntent.LoadEvent)
    benefitTotalDispatchViewIntent(EventBenefitTotalViewModel.EventIntent.LoadFreeTrial)
    pointUsePromotionDispatchViewIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Load(showAlways = false))
}

/**
 * Renders the loaded screen as a scrollable Column. The top shadow, scroll-to-top button and
 * loading spinner are drawn over it in the enclosing Box. Each state parameter is a lambda, so the
 * value is read wherever it is invoked, here or inside the section composables.
 */
@Composable
private fun BoxScope.Content(
    alarm: () -> EventBenefitTotalViewModel.EventFlagsState,
    alarmReceived: () -> Boolean,
    point: () -> EventBenefitTotalViewModel.EventUiState,
    freeTrialEvent: () -> EventBenefitTotalViewModel.FreeTrialEventState,
    changedFreeTrialEventStatus: () -> EventBenefitTotalViewModel.EventStatusState,
    event: () -> EventBenefitTotalViewModel.EventListState,
    changedEventStatus: () -> EventBenefitTotalViewModel.EventStatusState,
    isApiLoading: () -> Boolean,
    rewardState: () -> EventBenefitViewModel.UiState,
    pointUsePromotion: () -> PromotionConfig?,
    dispatchViewIntent: (ViewIntent) -> Unit,
    eventBenefitDispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit,
    dispatchPointUsePromotionViewIntent: (PointUsePromotionViewModel.PointUsePromotionIntent) -> Unit,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Remembered so the spinner's shown or hidden state survives recomposition; the LaunchedEffect
    // at the end of this function drives it.
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    val coroutineScope = rememberCoroutineScope()
    // derivedStateOf turns the scroll offset, which changes on every pixel, into a boolean that
    // causes recomposition only when it flips, for example going from offset 0 to 1. It is
    // remembered without a key, so it tracks the scrollState passed on first composition.
    val canScrollBackward by remember {
        derivedStateOf { scrollState.canScrollBackward }
    }
    // Read once into a local so the is-check below can smart-cast it and reach the Show case's
    // point, coupon and hasNewEvent fields.
    val currentRewardState = rewardState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {

        // Any UiState other than Show leaves the header out entirely, with no placeholder in its
        // place.
        if (currentRewardState is EventBenefitViewModel.UiState.Show) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp),
            ) {
                MyBenefitHeader(
                    currentRewardState.point,
                    currentRewardState.coupon,
                    currentRewardState.hasNewEvent,
                    onClickPoint = OnClickPoint(eventBenefitDispatchViewIntent),
                    onClickCoupon = OnClickCoupon(eventBenefitDispatchViewIntent),
                    onClickMyEvent = OnClickMyEvent(eventBenefitDispatchViewIntent, currentRewardState.hasNewEvent),
                )
            }
        }
        // A null config skips the promotion card together with both of its 16 dp spacers.
        pointUsePromotion()?.let {
            VerticalSpacer(Spacing.SPACING_16)
            PointUsePromotion(
                pointUsePromotion = it,
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                onClick = {
                    dispatchPointUsePromotionViewIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Click(it))
                },
                onImpression = {
                    dispatchPointUsePromotionViewIntent(PointUsePromotionViewModel.PointUsePromotionIntent.Impression(it))
                },
            )
            VerticalSpacer(Spacing.SPACING_16)
        }

        PointSection(
            { point().items },
            { point().totalCount },
            OnClickPointItem(dispatchViewIntent),
            OnClickPointMore(dispatchViewIntent),
            OnClickPointHistory(dispatchViewIntent),
        )

        // The alarm banner and its two spacers appear only while alarmReceived returns false.
        if (!alarmReceived()) {
            VerticalSpacer(Spacing.SPACING_8)
            AlarmBanner(
                Modifier.padding(horizontal = 20.dp),
                { alarm().alarmInfo },
                OnClickAlarmBanner(dispatchViewIntent),
                OnClickAlarmBannerClose(dispatchViewIntent),
            )
            VerticalSpacer(Spacing.SPACING_16)
        }

        FreeTrialEventSection(
            { freeTrialEvent().items },
            { freeTrialEvent().totalCount },
            { changedFreeTrialEventStatus().statusMap },
            OnClickFreeTrialEventItem(dispatchViewIntent),
            OnClickFreeTrialEventMore(dispatchViewIntent),
            OnClickFreeTrialEventApply(dispatchViewIntent),
            OnClickFreeTrialEventStatus(dispatchViewIntent),
        )

        EventSection(
            { event().items },
            { event().totalCount },
            { changedEventStatus().statusMap },
            OnClickEventItem(dispatchViewIntent),
            OnClickEventMore(dispatchViewIntent),
            OnClickEventApply(dispatchViewIntent),
            OnClickEventStatus(dispatchViewIntent),
        )

        Spacer(modifier = Modifier.height(50.dp))
    }
    // The top shadow and the scroll-to-top button share canScrollBackward, so both appear as soon
    // as the content is scrolled away from offset 0.
    if (canScrollBackward) {
        Shadow(ShadowDirection.TOP)
    }

    ScrollToTopButton(
        visible = canScrollBackward,
        scrollState = scrollState,
    )

    // Declared after the Column, shadow and button, so the Box draws it above all of them.
    LoadingSpinner(
        state = loadingSpinnerState,
        modifier = Modifier.fillMaxSize()
    )
    // Keyed on the current loading flag, so the effect restarts on every change. show is given the
    // remembered coroutine scope, while hide is called directly.
    LaunchedEffect(isApiLoading()) {
        if (isApiLoading()) {
            loadingSpinnerState.show(coroutineScope)
        } else {
            loadingSpinnerState.hide()
        }
    }
}

/**
 * Full-screen error state whose retry button re-sends the same load intents as a resume, through
 * RetryData. The caller passes its own view model instances, so a retry reaches the same
 * EventBenefitTotalViewModel whose error flag selected this branch.
 */
@Composable
private fun BoxScope.Error(
    eventBenefitViewModel: EventBenefitViewModel = hiltViewModel(),
    eventBenefitTotalViewModel: EventBenefitTotalViewModel = hiltViewModel(),
    pointUsePromotionViewModel: PointUsePromotionViewModel,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f, fill = false) lets the empty state use up to the remaining height without
        // being stretched to fill it.
        EmptyState(
            title = stringResource(id = R.string.empty_state_api_error),
            description = stringResource(id = R.string.empty_state_retry_later),
            modifier = Modifier.weight(1f, fill = false),
            alignment = EmptyStateAlignment.Center,
            icon = IconSet.Line.InfoLine,
            retryText = stringResource(id = R.string.retry_page_load),
            onRetry = RetryData(
                benefitDispatchViewIntent = BenefitIntentDispatcher(eventBenefitViewModel),
                benefitTotalDispatchViewIntent = { eventBenefitTotalViewModel.dispatchIntent(it) },
                pointUsePromotionDispatchViewIntent = { pointUsePromotionViewModel.dispatchIntent(it) },
            ),
        )
    }
}


/**
 * Screen entry point. Every flow is collected with collectAsStateWithLifecycle, which pauses
 * collection while the lifecycle is below STARTED. Each value is then passed down as a lambda, so
 * the read happens where the lambda is invoked.
 */
@Composable
internal fun EventBenefitContent(
    rewardState: () -> EventBenefitViewModel.UiState,
    eventBenefitViewModel: EventBenefitViewModel = hiltViewModel(),
    eventBenefitTotalViewModel: EventBenefitTotalViewModel = hiltViewModel(),
    treasureRewardViewModel: TreasureRewardViewModel,
    pointUsePromotionViewModel: PointUsePromotionViewModel,
) {
    // This scrollState is the view model's scroll-to-top event flow, not the Compose ScrollState
    // created further down.
    val totalScrollTopEvent by eventBenefitViewModel.scrollState.collectAsStateWithLifecycle()
    val error by eventBenefitTotalViewModel.error.collectAsStateWithLifecycle()
    val isApiLoading by eventBenefitTotalViewModel.isApiLoading.collectAsStateWithLifecycle()
    val alarmReceived by eventBenefitTotalViewModel.alarmReceived.collectAsStateWithLifecycle()
    val alarm by eventBenefitTotalViewModel.alarm.collectAsStateWithLifecycle()
    val point by eventBenefitTotalViewModel.point.collectAsStateWithLifecycle()
    val freeTrialEvent by eventBenefitTotalViewModel.freeTrialEvent.collectAsStateWithLifecycle()
    val changedFreeTrialEventStatus by eventBenefitTotalViewModel.changedFreeTrialEventStatus.collectAsStateWithLifecycle()
    val event by eventBenefitTotalViewModel.event.collectAsStateWithLifecycle()
    val changedEventStatus by eventBenefitTotalViewModel.changedEventStatus.collectAsStateWithLifecycle()
    val pointUsePromotion by pointUsePromotionViewModel.pointUsePromotion.collectAsStateWithLifecycle()
    // Created here rather than inside Content, so the scroll position is kept while Error is shown
    // and when Content returns. It also lets the scroll-to-top effect below animate the same
    // instance.
    val scrollState = rememberScrollState()

    Box(modifier = Modifier.fillMaxSize()) {
        // error is a boolean flow from EventBenefitTotalViewModel; while it is true, the whole
        // content is replaced by the Error view.
        if (!error) {
            Content(
                alarm = { alarm },
                alarmReceived = { alarmReceived },
                point = { point },
                freeTrialEvent = { freeTrialEvent },
                changedFreeTrialEventStatus = { changedFreeTrialEventStatus },
                event = { event },
                changedEventStatus = { changedEventStatus },
                isApiLoading = { isApiLoading },
                rewardState = rewardState,
                pointUsePromotion = { pointUsePromotion },
                dispatchViewIntent = { eventBenefitTotalViewModel.dispatchIntent(it) },
                eventBenefitDispatchViewIntent = BenefitIntentDispatcher(eventBenefitViewModel),
                dispatchPointUsePromotionViewIntent = { pointUsePromotionViewModel.dispatchIntent(it) },
                scrollState = scrollState,
            )
        } else {
            Error(
                eventBenefitViewModel = eventBenefitViewModel,
                eventBenefitTotalViewModel = eventBenefitTotalViewModel,
                pointUsePromotionViewModel = pointUsePromotionViewModel,
            )
        }
    }
    // Restarts only when the collected value changes, and animates to offset 0 only for the
    // ScrollTop case. Any other value does nothing.
    LaunchedEffect(totalScrollTopEvent) {
        if (totalScrollTopEvent is EventBenefitViewModel.ScrollState.ScrollTop) {
            scrollState.animateScrollTo(0)
        }
    }

    // Keyed on Unit, so it is never restarted; clear() runs exactly once, when EventBenefitContent
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            eventBenefitTotalViewModel.clear()
        }
    }
    // Runs once each time the screen enters composition, with the viewType string "home". Resumes
    // do not send it again.
    LaunchedEffect(Unit) {
        eventBenefitTotalViewModel.dispatchIntent(
            EventBenefitTotalViewModel.EventIntent.RefreshHome(
                viewType = "home",
            )
        )
    }
    // Reloads every section whenever the screen resumes.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // The two alarm intents are dispatched before the shared load intents. Each dispatch is a
        // direct call, so the view model receives the intents in this order.
        eventBenefitTotalViewModel.dispatchIntent(EventBenefitTotalViewModel.EventIntent.LoadAlarm)
        eventBenefitTotalViewModel.dispatchIntent(EventBenefitTotalViewModel.EventIntent.LoadAlarmReceived)
        dispatchInitialIntents(
            benefitDispatchViewIntent = BenefitIntentDispatcher(eventBenefitViewModel),
            benefitTotalDispatchViewIntent = { eventBenefitTotalViewModel.dispatchIntent(it) },
            pointUsePromotionDispatchViewIntent = { pointUsePromotionViewModel.dispatchIntent(it) },
        )
    }
    // Collects treasure reward events for as long as the screen stays composed, handing each one
    // to a TreasureIntentCollector built with EventBenefitViewModel.
    LaunchedEffect(Unit) {
        treasureRewardViewModel.events.collect(TreasureIntentCollector(eventBenefitViewModel))
    }
}

/**
 * Wraps the coupon click in a remembered lambda, so MyBenefitHeader gets the same instance across
 * recompositions. remember has no key, so the dispatcher from the first composition is the one
 * kept.
 */
@Composable
fun OnClickCoupon(dispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit): () -> Unit {
    return remember {
        { dispatchViewIntent(EventBenefitViewModel.Intent2.ClickCoupon) }
    }
}

@Composable
fun OnClickMyEvent(
    dispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit,
    hasNewEvent: Boolean,
): () -> Unit {
    // Keyed on hasNewEvent, so the lambda is rebuilt when the flag changes. The dispatcher is
    // captured when the lambda is built.
    return remember(hasNewEvent) {
        { dispatchViewIntent(EventBenefitViewModel.Intent2.ClickMyEvent(hasNewEvent)) }
    }
}

/**
 * Same pattern as OnClickCoupon: the point-click lambda is remembered without a key and keeps the
 * first dispatcher it was given.
 */
@Composable
fun OnClickPoint(dispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit): () -> Unit {
    return remember {
        { dispatchViewIntent(EventBenefitViewModel.Intent2.ClickPoint) }
    }
}

/**
 * Builds the retry callback for Error. It is remembered with no key, so it keeps the three
 * dispatch lambdas from the first composition, and each click runs dispatchInitialIntents with
 * them.
 */
@Composable
private fun RetryData(
    benefitDispatchViewIntent: (EventBenefitViewModel.Intent2) -> Unit,
    benefitTotalDispatchViewIntent: (ViewIntent) -> Unit,
    pointUsePromotionDispatchViewIntent: (PointUsePromotionViewModel.PointUsePromotionIntent) -> Unit,
): () -> Unit {
    return remember {
        {
            dispatchInitialIntents(
                benefitDispatchViewIntent = benefitDispatchViewIntent,
                benefitTotalDispatchViewIntent = benefitTotalDispatchViewIntent,
                pointUsePromotionDispatchViewIntent = pointUsePromotionDispatchViewIntent,
            )
        }
    }
}
