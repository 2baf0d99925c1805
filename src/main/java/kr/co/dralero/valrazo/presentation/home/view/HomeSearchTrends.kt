/*
 * Shows one search trend at a time in a single home-screen row and cycles through the list while
 * the screen is resumed. HomeSearchTrends picks the item at the state's index, animates between
 * items, and passes impressions and clicks to the caller. SupportRolling runs the timer that calls
 * increaseIndex. The index lives in the caller's state, so each new index recomposes the row and
 * restarts the timer. Row taps are ignored while a change animation runs, tracked by a flag that
 * the animated content and the click handler share.
 */
package kr.co.dralero.valrazo.presentation.home.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import badge.BadgeColor
import badge.BadgeShape
import badge.BadgeSize
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.presentation.home.viewmodel.HomeViewModel.SearchTrendsState as HomeSearchTrendsState
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.extentions.noRippleClickable
import kr.co.valrazo.designsystem.foundation.icon.DesignSystemIcons
import kr.co.dralero.valrazo.presentation.home.model.HomeSearchTrend
import palette.TextColors
import palette.accentColor
import resources.R
import typography.AppTypography
import typography.toTextStyle

/**
 * Nothing is visible when items is empty; otherwise the row reports the shown item to onImpression
 * and onClick, and the arrow icon reports it to onMoreClick.
 */
@Composable
fun HomeSearchTrends(
    homeSearchTrends: HomeSearchTrendsState,
    autoScrolling: Boolean,
    modifier: Modifier = Modifier,
    increaseIndex: () -> Unit,
    onImpression: (HomeSearchTrend) -> Unit,
    onClick: (HomeSearchTrend) -> Unit,
    onMoreClick: (HomeSearchTrend) -> Unit,
) {
    // Remembered outside AnimatedVisibility so the last shown item survives when the index points
    // past the list; it starts as a placeholder until a real item is found.
    val homeSearchTrendSnapshot = remember { mutableStateOf(HomeSearchTrend(1, "", "", "")) }

    // With both transitions set to None, the row appears or disappears at once when the list
    // changes between empty and non-empty.
    AnimatedVisibility(
        visible = homeSearchTrends.items.isNotEmpty(),
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Written from inside AnimatedContent each time its content composes, and read by the
            // row's click handler.
            val isRolling: MutableState<Boolean> = remember { mutableStateOf(false) }

            // 검색 트렌드를 자동으로 롤링하는 역할
            SupportRolling(
                homeSearchTrends = homeSearchTrends,
                autoScrolling = autoScrolling,
                increaseIndex = increaseIndex,
            )

            // getOrNull returns null for an index outside the list, for example index 5 with three
            // items, and the row then keeps showing the previous item.
            val homeSearchTrend = homeSearchTrends.items.getOrNull(homeSearchTrends.index) ?: homeSearchTrendSnapshot.value

            // Writes only when the item differs, so an unchanged index leaves the state alone.
            if (homeSearchTrend != homeSearchTrendSnapshot.value) {
                homeSearchTrendSnapshot.value = homeSearchTrend
            }

            // The clickable comes before the 16dp start padding, so the padding is part of the tap
            // area.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .impression(homeSearchTrend) { onImpression(homeSearchTrend) }
                    .noRippleClickable {
                        // Taps are dropped while the last seen transition.isRunning was true.
                        if (!isRolling.value) {
                            onClick(homeSearchTrend)
                        }
                    }
                    .padding(start = 16.dp),
            ) {
                Badge(
                    BadgeShape.CAPSULE,
                    BadgeSize.M,
                    BadgeColor.DEEP_RED,
                    text = stringResource(R.string.home_search_trend_badge),
                )
                // Shared by the content row and the arrow icon so both are 44dp tall.
                val height = 44.dp
                AnimatedContent(
                    targetState = homeSearchTrend,
                    modifier = Modifier.weight(1f),
                    transitionSpec = {
                        if (!homeSearchTrends.isSingle) {
                            // When the state is not single, the new item slides in from one full
                            // width to the right over 1000ms after a 200ms delay. The old item
                            // fades out over 1000ms with no delay.
                            val defaultTransition = slideInHorizontally(
                                animationSpec = tween(1000, 200, easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)),
                                initialOffsetX = { it },
                            ) togetherWith
                                    fadeOut(animationSpec = tween(1000, 0, easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)))

                            defaultTransition
                        } else {
                            // A single item changes with no animation.
                            EnterTransition.None togetherWith ExitTransition.None
                        }
                    },
                    label = "animated search trend",
                ) { targetHomeSearchTrend ->
                    isRolling.value = transition.isRunning
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height),
                    ) {
                        Text(
                            text = targetHomeSearchTrend.id.toString(),
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 8.dp),
                            style = AppTypography.body.toTextStyle(accentColor),
                        )
                        // weight with fill = false lets the title use at most the space left after
                        // the id and subtitle. A long title is cut to one line with an ellipsis
                        // while the other two texts stay whole.
                        Text(
                            text = targetHomeSearchTrend.title,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(start = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.body.toTextStyle(TextColors.primary),
                        )
                        Text(
                            text = targetHomeSearchTrend.subtitle,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 6.dp),
                            style = AppTypography.caption.toTextStyle(TextColors.secondary),
                        )
                    }
                }
                // The clickable is applied before the padding and size, so the tap area is 8 + 20
                // + 20 = 48dp wide and 44dp tall while the icon draws at 20dp.
                Icon(
                    painter = DesignSystemIcons.Line.ArrowRight.painterResource(),
                    contentDescription = null,
                    modifier = Modifier
                        .height(height)
                        .noRippleClickable {
                            if (!isRolling.value) {
                                onMoreClick(homeSearchTrend)
                            } else {
                                onMoreClick(homeSearchTrend)
                            }
                        }
                        .padding(start = 8.dp, end = 20.dp)
                        .size(20.dp),
                )
            }
        }
    }
}

/**
 * Calls increaseIndex on a timer while the lifecycle is resumed, there is more than one item and
 * autoScrolling is true. autoScrolling is not an effect key, so changing it alone only takes
 * effect at the next resume, pause or index change.
 */
@Composable
fun SupportRolling(
    homeSearchTrends: HomeSearchTrendsState,
    autoScrolling: Boolean = true,
    increaseIndex: () -> Unit,
) {
    // Starts false, so no rolling happens before the first ON_RESUME.
    val resumed = remember { mutableStateOf(false) }
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        resumed.value = true
    }

    // Pausing changes the key of both effects, which cancels a pending delay, so the index does
    // not change while paused.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        resumed.value = false
    }

    val rollingInterval = remember { mutableLongStateOf(2500) }

    // Sets a 1500ms wait after each resume. This effect is declared before the waiting one below,
    // which reads the interval only when its delay starts.
    LaunchedEffect(resumed.value) {
        if (resumed.value) {
            rollingInterval.longValue = 1500
        }
    }

    // Keyed on the index, so each increaseIndex that changes the index restarts this effect and
    // schedules the next step. Example: after a resume the waits are 1500ms, then 2500ms for each
    // later item.
    LaunchedEffect(resumed.value, homeSearchTrends.index) {
        if (resumed.value && homeSearchTrends.items.size > 1 && autoScrolling) {
            delay(rollingInterval.longValue)
            // Reset before increaseIndex so that the wait started by the new index uses 2500ms.
            rollingInterval.longValue = 2500
            increaseIndex()
        }
    }
}
