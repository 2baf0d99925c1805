/*
 * Builds the event benefit screen from two view models. The reward UI state and the cart badge
 * count are collected with lifecycle awareness and handed down as lambdas, so each value is read
 * only where it is drawn. Top bar taps go back to TopBarViewModel as intents. An optional
 * ValraZoWeek banner sits above the top bar. A snack bar at the end of the column reads its own
 * state flow from the event benefit view model and is shown once for each new key.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.benefit.viewmodel.PointUsePromotionViewModel
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventBenefitViewModel
import kr.co.dralero.valrazo.presentation.home.view.valrazo_week.ValraZoWeekTopBanner
import kr.co.dralero.valrazo.presentation.home.viewmodel.BackIntent
import kr.co.dralero.valrazo.presentation.home.viewmodel.TopBarViewModel
import kr.co.dralero.valrazo.presentation.home.viewmodel.SecondaryIntent
import mvi.ViewIntent
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.util.ComposeRenderTrace
import kr.co.valrazo.designsystem.component.bottom_bar.HDSBottomBar
import kr.co.valrazo.designsystem.component.snackbar.HDSSnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarModels
import resources.StringResources
import theme.AppColors

@Composable
fun EventBenefitScreen(
    eventBenefitViewModel: EventBenefitViewModel = hiltViewModel(),
    topBarViewModel: TopBarViewModel = hiltViewModel(),
    treasureRewardViewModel: TreasureRewardViewModel,
    pointUsePromotionViewModel: PointUsePromotionViewModel,
    showValraZoWeek: Boolean = false,
    onValraZoWeekClick: () -> Unit
) {
    val rewardState by eventBenefitViewModel.uiState.collectAsStateWithLifecycle()
    val cartBadgeCount by topBarViewModel.badgeCount.collectAsStateWithLifecycle()

    // The trace receives a predicate that is true only while the reward state is Idle.
    ComposeRenderTrace(traceName = "event_benefit_render_trace") {
        rewardState is EventBenefitViewModel.UiState.Idle
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
            .then(if (!showValraZoWeek) Modifier.windowInsetsPadding(WindowInsets.statusBars) else Modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showValraZoWeek) {
            ValraZoWeekTopBanner { onValraZoWeekClick() }
        }

        // Passing the count as a lambda defers the read to the top bar, so a badge change need not
        // recompose this whole column.
        EventBenefitTopBar(getCartBadgeCount = { cartBadgeCount }, dispatchViewIntent = topBarViewModel::dispatchIntent)

        EventBenefitContent(
            rewardState = { rewardState },
            eventBenefitViewModel = eventBenefitViewModel,
            treasureRewardViewModel = treasureRewardViewModel,
            pointUsePromotionViewModel = pointUsePromotionViewModel,
        )

        EventBenefitSnackBar(eventBenefitViewModel = eventBenefitViewModel)
    }
}

@Composable
fun EventBenefitSnackBar(
    eventBenefitViewModel: EventBenefitViewModel = hiltViewModel()
) {
    val snackBarState by eventBenefitViewModel.snackBarState.collectAsStateWithLifecycle()

    // An empty message renders nothing. Everything remembered below lives inside this branch, so
    // an empty message drops the stored key, and the next message starts again from 0.
    if (snackBarState.message.isNotEmpty()) {

        val snackbarState = rememberSnackBarState()
        val snackBarRenderState = remember { mutableStateOf(snackBarState) }
        val scope = rememberCoroutineScope()
        val currentSnackBarState = snackBarState

        HDSSnackBar(
            text = currentSnackBarState.message,
            state = snackbarState,
            bottom = currentSnackBarState.icon,
            padding = HDSBottomBar.getBarHeight()
        )

        // Shows the snack bar once for each new key
        val lastSnackBarKey = remember { mutableStateOf(0L) }
        // Showing happens only when the key differs from the last one seen. For example, keys 3
        // then 3 again show once, while 3 then 4 show twice. A recomposition with an unchanged key
        // does not show the snack bar again.
        if (lastSnackBarKey.value != currentSnackBarState.key) {
            lastSnackBarKey.value = currentSnackBarState.key
            snackBarRenderState.value = currentSnackBarState
            snackbarState.show(scope)
        }
    }
}

/**
 * Maps back navigation to BackIntent and the shopping bag tap to SecondaryIntent. The badge string
 * may be null and is read each time this composes.
 */
@Composable
private fun EventBenefitTopBar(
    getCartBadgeCount: () -> String?,
    dispatchViewIntent: (ViewIntent) -> Unit,
) {
    TopBarComponent(
        title = TopBarModels.Title.Text(stringResource(StringResources.benefit_title)),
        navigation = TopBarModels.Navigation.Back(onClick = { dispatchViewIntent(BackIntent) }),
        actions = TopBarModels.Actions.ShoppingBag(
            benefitCount = getCartBadgeCount(),
            onShoppingBagClick = { dispatchViewIntent(SecondaryIntent) }
        )
    )
}
