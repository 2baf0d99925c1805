/*
 * Renders the main screen's bottom bar, two tooltips anchored above it and a full-screen popup for
 * received treasure points. Tab items, treasure reward data and address data are read from the
 * main tab view model as Compose state. Two remembered TooltipState objects are shared. The home
 * one goes to the item renderer, the reward tooltip, the benefit tooltip effect and the reward
 * collector. The benefit one goes to the renderer, the priority tooltip and the shopping tooltip
 * effect. A remembered point counter links the reward collector to the popup, and the popup's
 * buttons log a click and set the counter back to zero.
 */
package kr.co.dralero.valrazo.presentation.main.view

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.main.model.MainTab
import kr.co.dralero.valrazo.presentation.treasure.view.TreasureReceivedFullPopup
import kr.co.dralero.valrazo.presentation.view.compose.animation.bounceSpec
import kr.co.valrazo.designsystem.component.bottom_bar.HDSBottomBar
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltip
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipWithPriority
import kr.co.valrazo.designsystem.component.tooltip.TooltipArrowSpec
import kr.co.valrazo.designsystem.component.tooltip.TooltipState
import palette.AppColors
import resources.R
import tooltipoption.TooltipArrowAlignment
import tooltipoption.TooltipDirection
import tooltipoption.TooltipStyle

/**
 * Holds the activity so the composable can reach its view models, log events and start other
 * screens.
 */
class BottomBarContent(
    private val activity: MainActivity
) {
    @Composable
    fun Content() {
        // Lifecycle-aware collection, so tab updates stop being read while the activity is below
        // the started state.
        val bottomBarState = MainActivity.getMainTabViewModelOf(activity).tabItems
            .collectAsStateWithLifecycle()

        // Both states are remembered, so they survive recomposition and stay the same objects that
        // the renderer, the tooltips and the effects share.
        val homeTooltipState = remember { TooltipState() }
        val benefitTooltipState = remember { TooltipState() }

        // With an empty tab list nothing bar-related is composed, and the effects inside this
        // block leave composition and are cancelled, while the point popup below is still
        // composed.
        if (bottomBarState.value.isNotEmpty()) {
            // Plain collectAsState keeps collecting for as long as this block is in composition,
            // regardless of lifecycle.
            val homeTooltipTooltipState =
                MainActivity.getMainTabViewModelOf(activity).treasureRewardFlow.collectAsState()
            HDSBottomBar(
                items = bottomBarState.value, modifier = Modifier,
                content = BottomBarItemRenderer(
                    tooltipState = homeTooltipState,
                    benefitTooltipState = benefitTooltipState,
                    homeTooltipTooltipState = homeTooltipTooltipState,
                    activity = activity
                )
            )
            // The current reward point fills the format argument of the string resource, so the
            // text follows each reward emission. The bounce distance of 4dp is converted to pixels
            // with the current density before it is passed on.
            HDSTooltip(
                text = stringResource(
                    id = R.string.treasure_reward_bottom_bar_tooltip,
                    homeTooltipTooltipState.value.rewardPoint
                ),
                tooltipState = homeTooltipState,
                backgroundColor = AppColors.tooltipBackground,
                textColor = AppColors.tooltipContent,
                direction = TooltipDirection.Top,
                arrowAlignment = TooltipArrowAlignment.S,
                arrowMinPadding = 20.dp,
                autoDismiss = false,
                animSpec = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 0)) +
                    bounceSpec(
                        with(LocalDensity.current) { 4.dp.roundToPx() },
                        3,
                        CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f),
                        900,
                        600
                    ),
                arrowSpec = TooltipArrowSpec(3.dp)
            )

            // Restarts the benefit tooltip effect, cancelling the running one, whenever the
            // reward's showTooltip flag or the event-benefit tab's active flag changes. That tab
            // is looked up by its position, so the list must reach that index.
            LaunchedEffect(
                key1 = homeTooltipTooltipState.value.showTooltip,
                key2 = bottomBarState.value[MainTab.EVENT_BENEFIT.position].active,
                block = BenefitTooltipEffect(
                    initialTooltipDelay = 700,
                    tooltipState = homeTooltipState,
                    homeTooltipTooltipState = homeTooltipTooltipState,
                    bottomBarState = bottomBarState
                )
            )

            // A null address value leaves the tooltip text empty.
            val benefitTooltipTooltipState =
                MainActivity.getMainTabViewModelOf(activity).addressFlow.collectAsState()

            HDSTooltipWithPriority(
                text = benefitTooltipTooltipState.value?.message ?: "",
                tooltipState = benefitTooltipState,
                direction = TooltipDirection.Top,
                style = TooltipStyle.Primary,
                arrowAlignment = TooltipArrowAlignment.S,
                arrowMinPadding = 20.dp,
                autoDismiss = true
            )

            // Keyed on Unit, so this effect starts once when the block enters composition and is
            // not restarted by later recompositions.
            LaunchedEffect(
                key1 = Unit,
                block = ShoppingTooltipEffect(
                    tooltipState = benefitTooltipState,
                    benefitTooltipTooltipState = benefitTooltipTooltipState
                )
            )
        }

        // Starts at 0 and is remembered outside the tab check, so a value set by the collector is
        // kept even while the tab list is empty.
        val treasureRewardPoint = remember { mutableIntStateOf(0) }

        // Started once and handed the same point holder the popup reads and the same home tooltip
        // state the reward tooltip uses.
        LaunchedEffect(
            key1 = Unit,
            block = TreasureRewardCollector(
                activity = activity,
                treasureRewardPoint = treasureRewardPoint,
                tooltipState = homeTooltipState,
                initialTooltipDelay = 700
            )
        )

        // Both buttons log UI_CLICK with their button name and bottom_bar as the value, then reset
        // the point to 0. The use-point button also opens the main screen on the shopping tab.
        TreasureReceivedFullPopup(
            treasureRewardPoint = treasureRewardPoint.intValue,
            onShown = PointReceivePopupAction(activity = activity),
            onClickMoveToUsePoint = {
                logEvent(
                    context = activity, eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "point_receive_popup_use_point_btn",
                        "value" to "bottom_bar"
                    )
                )
                treasureRewardPoint.intValue = 0
                activity.startActivity(
                    activity.createMainIntent.createForTab(activity, MainTab.SHOPPING, false)
                )
            },
            onClickDoLater = {
                logEvent(
                    context = activity, eventName = LogEvent.LogEventName.UI_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "point_receive_popup_other_benefit_btn",
                        "value" to "bottom_bar"
                    )
                )
                treasureRewardPoint.intValue = 0
            }
        )
    }
}
