/*
 * Stacks floating overlays at the bottom of the product detail screen: a sale-end timer badge and
 * a scroll-to-top button sharing one box, a treasure reward chip below them, and an optional fade
 * gradient at the very bottom. Display state is read from ProductDetailViewModel LiveData and
 * StateFlow values observed as Compose state. The reward point count is local state, updated by
 * collecting TreasureRewardViewModel events in a LaunchedEffect. The chip slides in only when the
 * product is not new and points are positive, then briefly expands to show a text before
 * collapsing. The post-review prompt flag adds the gradient and gives the chip a slower entry from
 * further down.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.map
import kotlinx.coroutines.delay
import kr.co.dralero.valrazo.common.extension.vibrate
import kr.co.dralero.valrazo.presentation.productdetail.view.component.SaleEndTimerBadge
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel
import kr.co.dralero.valrazo.presentation.treasure.TreasureRewardViewModel.TreasureEvent
import kr.co.valrazo.designsystem.component.buttons.ScrollTopButton
import kr.co.valrazo.designsystem.foundation.icon.ValrazoIcons
import palette.ChipBackground
import palette.FadeBase
import palette.PointTint
import resources.R
import typography.FontToken
import typography.textStyleOf

/**
 * The caller's modifier is applied only to the outer Column; inner elements build their own
 * modifiers, and the two callbacks are invoked from the scroll button and from a tap on the chip.
 */
@Composable
fun ProductDetailFloatingView(
    viewModel: ProductDetailViewModel,
    treasureRewardViewModel: TreasureRewardViewModel,
    modifier: Modifier = Modifier,
    onScrollTopClick: () -> Unit,
    onTreasureRewardClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Starting at true keeps the reward chip hidden until the LiveData delivers a real value.
        val isNew = viewModel
            .isNew
            .observeAsState(initial = true)

        // Defaults to false, so the gradient stays hidden and the shorter chip timing is used
        // until the prompt state first emits.
        val isPostReviewPrompt = viewModel
            .reviewPromptState
            .map { it.isPostReviewPrompt }
            .observeAsState(initial = false)

        // This single value sets both the gradient box's height and part of the chip's slide
        // distance, so the chip starts below the gradient as well as its own margin.
        val gradientHeight = if (isPostReviewPrompt.value) 24.dp else 0.dp

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 10.dp),
        ) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // so the badge does not update while the screen is in the background.
            val uiState = viewModel
                .saleEndTimerState
                .collectAsStateWithLifecycle()

            if (uiState.value.isVisible) {
                // Arguments are passed by position and must follow SaleEndTimerBadge's parameter
                // order; the modifier fills the width and then centers the badge inside it.
                SaleEndTimerBadge(
                    uiState.value.remainingMillis,
                    uiState.value.title,
                    Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(
                            Alignment.CenterHorizontally,
                        ),
                    uiState.value.showSecondUnit,
                    uiState.value.description,
                )
            }

            val isScrollTop = viewModel
                .isScrollTopVisible
                .observeAsState(false)

            // The button is aligned to the bottom end of the same Box, so it can overlap the
            // badge. With no exit transition it vanishes as soon as the flag turns false.
            androidx.compose.animation.AnimatedVisibility(
                visible = isScrollTop.value,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = 16.dp,
                    ),
                enter = fadeIn(),
                exit = ExitTransition.None,
                content = {
                    ScrollTopButton(
                        Modifier.wrapContentSize(),
                        { onScrollTopClick() },
                    )
                },
            )
        }

        // Starts at 0, so the chip stays hidden until a PointChanged event arrives. Because this
        // is remember and not rememberSaveable, the count is lost on configuration change.
        val treasureRewardPoint =
            remember { mutableIntStateOf(0) }

        // Durations are in milliseconds. With the prompt, the entry lasts 300 ms, otherwise 200
        // ms, and both start after the same 200 ms delay.
        val treasureEnterDuration = if (isPostReviewPrompt.value) 300 else 200
        val treasureEnterDelayDuration = 200
        val treasureEasing = CubicBezierEasing(
            0f,
            0f,
            0.58f,
            1f,
        )
        val treasureBottomMargin = 8.dp
        // Slide distance: the chip's own height plus everything below it
        val treasureTotalBottomMarginPx = with(LocalDensity.current) {
            (treasureBottomMargin + gradientHeight).roundToPx()
        }

        // Fade and slide share one tween, so they run together. With no exit, the chip disappears
        // at once when points reach 0 or isNew becomes true, and its content leaves composition,
        // so the expand cycle restarts on the next entry.
        AnimatedVisibility(
            visible = !isNew.value && treasureRewardPoint.intValue > 0,
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    end = 16.dp,
                    bottom = treasureBottomMargin,
                ),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = treasureEnterDuration,
                    delayMillis = treasureEnterDelayDuration,
                    easing = treasureEasing,
                ),
                initialAlpha = 0f,
            ) + slideInVertically(
                animationSpec = tween(
                    durationMillis = treasureEnterDuration,
                    delayMillis = treasureEnterDelayDuration,
                    easing = treasureEasing,
                ),
                initialOffsetY = { it + treasureTotalBottomMarginPx },
            ),
            exit = ExitTransition.None,
            content = {
                val expand = remember { mutableStateOf(false) }
                val expandDelayDuration = 300
                val expandingDuration = 4000
                val expandEasing = CubicBezierEasing(
                    0.33f,
                    1f,
                    0.68f,
                    1f,
                )

                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable {
                            // The whole chip is the click target, including its padding, because
                            // clickable comes before padding in the chain.
                            onTreasureRewardClick()
                        }
                        .background(
                            color = ChipBackground,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    content = {
                        Icon(
                            painter = ValrazoIcons.IconType.PointFill.painterResource(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = PointTint,
                        )

                        AnimatedVisibility(
                            visible = expand.value,
                            modifier = Modifier.wrapContentSize(unbounded = true),
                            enter = fadeIn(
                                animationSpec = tween(400, 300, expandEasing),
                            ) + expandHorizontally(
                                animationSpec = tween(400, 300, expandEasing),
                                expandFrom = Alignment.Start,
                                clip = false,
                                initialWidth = { 0 },
                            ),
                            exit = fadeOut(
                                animationSpec = tween(400, 0, expandEasing),
                            ) + shrinkHorizontally(
                                animationSpec = tween(400, 0, expandEasing),
                                shrinkTowards = Alignment.Start,
                                clip = false,
                                targetWidth = { 0 },
                            ),
                            content = {
                                val text = stringResource(
                                    R.string.treasure_reward_product_detail_floating_surprise,
                                    treasureRewardPoint.intValue,
                                )
                                Text(
                                    text = text,
                                    modifier = Modifier.padding(start = 4.dp),
                                    style = textStyleOf(FontToken.Label, FadeBase),
                                )

                                val context = LocalContext.current
                                // Short haptic once the expanded text has appeared
                                LaunchedEffect(key1 = Unit) {
                                    // This effect starts when the text enters composition, that is
                                    // when expand turns true. Its 300 ms wait matches the text's
                                    // enter delay, and the vibration lasts 20 ms.
                                    delay(expandDelayDuration.toLong())
                                    context.vibrate(20L)
                                }
                            },
                        )
                    },
                )

                // Expand after the chip has entered, then collapse again
                LaunchedEffect(key1 = Unit) {
                    // Waits until the chip's entry has finished: 200 + 300 = 500 ms with the
                    // prompt, 200 + 200 = 400 ms without.
                    delay(
                        timeMillis = (treasureEnterDuration + treasureEnterDelayDuration).toLong(),
                    )
                    // The text then takes 300 ms of delay plus 400 ms to appear, and it stays
                    // expanded for 4000 ms after expand is set.
                    expand.value = true

                    delay(timeMillis = expandingDuration.toLong())
                    // If the chip is hidden before this point, the coroutine is cancelled with the
                    // content, so the collapse never runs.
                    expand.value = false
                }
            },
        )

        // Keyed on Unit, the collection starts once when the Column composes and keeps the first
        // treasureRewardViewModel even if a different instance is passed later.
        LaunchedEffect(key1 = Unit) {
            treasureRewardViewModel
                .events
                .collect { event ->
                    when (event) {
                        is TreasureEvent.PointChanged -> {
                            // A zero or negative point value also hides the chip, because
                            // visibility requires a value above 0.
                            treasureRewardPoint.intValue = event.point
                        }

                        is TreasureEvent.Cleared -> {
                            // Hides the chip instantly, since its exit transition is None.
                            treasureRewardPoint.intValue = 0
                        }

                        else -> Unit
                    }
                }
        }

        // Placed last in the Column, so the gradient sits below the chip. It fades from fully
        // transparent at the top, through half alpha at a quarter of its height, to opaque
        // FadeBase at the bottom.
        if (isPostReviewPrompt.value) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(gradientHeight)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to FadeBase.copy(alpha = 0f),
                            0.25f to FadeBase.copy(alpha = 0.5f),
                            1f to FadeBase,
                        ),
                    ),
            )
        }
    }
}
