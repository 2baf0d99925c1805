/*
 * Shows a full-window overlay announcing points received from a treasure, with a highlighted
 * amount and two buttons that hand control back to the caller. The public composable builds four
 * fade transitions and a transparent ripple indication, then passes them with the callbacks to the
 * private body. The body is visible only while the reward point is above zero. When the point
 * becomes positive, an effect calls onShown, copies the amount into local state and vibrates. The
 * popup ignores back press and outside clicks, so it hides only when the caller passes zero or
 * less.
 */
package kr.co.dralero.valrazo.presentation.treasure.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import buttonstyle.ButtonColor
import buttonstyle.ButtonScale
import buttonstyle.ButtonSize
import buttonstyle.ButtonState
import buttonstyle.SecondaryButtonColor
import buttonstyle.SecondaryButtonScale
import buttonstyle.SecondaryButtonSize
import buttonstyle.SecondaryButtonState
import colors.AccentColors
import colors.backgroundOverlay
import colors.textSecondary
import kr.co.dralero.valrazo.common.extension.vibrate
import kr.co.valrazo.designsystem.component.button.PrimaryButton
import kr.co.valrazo.designsystem.component.button.SecondaryButton
import resources.R
import typography.TextStyles
import typography.toTextStyle

/**
 * Renders the popup inside AnimatedVisibility so that a change of treasureRewardPoint to zero or
 * less plays the exit fades instead of removing the popup at once.
 */
@Composable
private fun TreasureReceivedPopupBody(
  treasureRewardPoint: Int,
  bgEnterAnimation: EnterTransition,
  contentEnterAnimation: EnterTransition,
  exitAnimation: ExitTransition,
  delayExitAnimation: ExitTransition,
  onShown: () -> Unit,
  onClickMoveToUsePoint: () -> Unit,
  onClickDoLater: () -> Unit,
) {
  // Enter is None here because the Column below runs its own delayed entrance through
  // animateEnterExit; only the exit is driven at this level.
  AnimatedVisibility(
    visible = treasureRewardPoint > 0,
    enter = EnterTransition.None,
    exit = exitAnimation,
  ) {
    val context = LocalContext.current

    // Holds the amount shown in the text. It keeps the last positive value, so while the popup
    // fades out after the point drops to 0 the text still shows, for example, 100 rather than 0.
    // Its initial 0 is covered by the 500 ms content delay.
    var point by remember {
      mutableIntStateOf(0)
    }

    // Keyed on the amount, so a change from 100 to 200 while visible runs again: it calls onShown
    // a second time, updates the text and vibrates. The guard skips the run caused by the drop to
    // zero on exit.
    LaunchedEffect(treasureRewardPoint) {
      if (treasureRewardPoint > 0) {
        onShown()
        point = treasureRewardPoint
        // Passes 20L to the vibrate extension as a short haptic cue, once per positive amount.
        context.vibrate(20L)
      }
    }

    // focusable takes input away from the screen underneath. Because back press and outside clicks
    // are disabled and onDismissRequest is empty, the popup has no way to dismiss itself. Together
    // with the zero offset, disabled clipping and fillMaxSize below, it covers the whole window.
    Popup(
      // the popup always sits at the window origin
      popupPositionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
          anchorBounds: IntRect,
          windowSize: IntSize,
          layoutDirection: LayoutDirection,
          popupContentSize: IntSize
        ): IntOffset {
          return IntOffset.Zero
        }
      },
      onDismissRequest = { },
      properties = PopupProperties(
        focusable = true,
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        clippingEnabled = false,
        usePlatformDefaultWidth = false
      )
    ) {
      // The first animateEnterExit wraps the gradient and fades it in from 100 ms to 400 ms. The
      // second comes after background, so it fades only the children, from 500 ms to 1000 ms. On
      // hide, both wait 150 ms and then fade over 150 ms.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .animateEnterExit(
            enter = bgEnterAnimation,
            exit = delayExitAnimation
          )
          .background(
            brush = Brush.verticalGradient(
              listOf(
                backgroundOverlay.copy(alpha = .5f),
                backgroundOverlay,
                backgroundOverlay
              )
            )
          )
          .animateEnterExit(
            enter = contentEnterAnimation,
            exit = delayExitAnimation
          )
          .padding(horizontal = 20.dp)
          .padding(
            bottom = 60.dp
          ),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Decorative icon, so it has no content description.
        Image(
          painter = painterResource(
            id = R.drawable.icon_point_b_3_3d
          ),
          contentDescription = null,
          modifier = Modifier.size(120.dp)
        )
        // Two lines: the amount formatted by point_amount_P in the highlight color, then the fixed
        // postfix text in the secondary color.
        Text(
          text = buildAnnotatedString {
            withStyle(
              SpanStyle(
                color = AccentColors.highlight
              )
            ) {
              append(
                stringResource(
                  id = R.string.point_amount_P,
                  point
                )
              )
            }
            append('\n')
            withStyle(
              style = SpanStyle(
                color = textSecondary
              )
            ) {
              append(
                stringResource(id = R.string.treasure_reward_popup_postfix)
              )
            }
          },
          modifier = Modifier,
          textAlign = TextAlign.Center,
          style = TextStyles.title.toTextStyle()
        )
        // The 32 dp top padding separates the buttons from the text. The secondary button follows
        // directly below with no gap.
        PrimaryButton(
          color = ButtonColor.Primary,
          size = ButtonScale.L,
          isEnable = ButtonState.Enabled,
          modifier = Modifier
            .padding(
              top = 32.dp
            )
            .fillMaxWidth(),
          text = stringResource(
            id = R.string.treasure_reward_popup_moveto_use_point
          ),
          width = ButtonSize.Fill,
          onClick = onClickMoveToUsePoint
        )
        SecondaryButton(
          color = SecondaryButtonColor.Secondary,
          size = SecondaryButtonScale.L,
          isEnable = SecondaryButtonState.Enabled,
          modifier = Modifier
            .fillMaxWidth(),
          text = stringResource(
            id = R.string.treasure_reward_popup_do_later
          ),
          width = SecondaryButtonSize.Fill,
          onClick = onClickDoLater
        )
      }
    }
  }
}

/**
 * Public entry point. It only builds the transitions and the indication, and all state lives in
 * the body. Timeline on show: the background fades in from 100 ms to 400 ms, then the content
 * fades in from 500 ms to 1000 ms. On hide, exitAnimation fades over 150 ms at once, and the
 * delayed fades run from 150 ms to 300 ms.
 */
@Composable
fun TreasureReceivedFullPopup(
  treasureRewardPoint: Int,
  onShown: () -> Unit,
  onClickMoveToUsePoint: () -> Unit,
  onClickDoLater: () -> Unit,
) {
  val contentEnterAnimation = fadeIn(
    animationSpec = tween(
      durationMillis = 500,
      delayMillis = 500,
      easing = FastOutSlowInEasing
    ),
    initialAlpha = 0f
  )
  val delayExitAnimation = fadeOut(
    animationSpec = tween(
      durationMillis = 150,
      delayMillis = 150,
      easing = FastOutSlowInEasing
    ),
    targetAlpha = 0f
  )
  val exitAnimation = fadeOut(
    animationSpec = tween(
      durationMillis = 150,
      easing = FastOutSlowInEasing
    ),
    targetAlpha = 0f
  )
  val bgEnterAnimation = fadeIn(
    animationSpec = tween(
      durationMillis = 300,
      delayMillis = 100,
      easing = FastOutSlowInEasing
    ),
    initialAlpha = 0f
  )

  // a ripple in a fully transparent color, so presses inside the popup show no visible ripple
  CompositionLocalProvider(
    LocalIndication provides ripple(
      color = Color(0x00FFFFFF)
    )
  ) {
    // Forwards every argument unchanged. The ripple provided above applies to the buttons inside
    // this call.
    TreasureReceivedPopupBody(
      treasureRewardPoint = treasureRewardPoint,
      bgEnterAnimation = bgEnterAnimation,
      contentEnterAnimation = contentEnterAnimation,
      exitAnimation = exitAnimation,
      delayExitAnimation = delayExitAnimation,
      onShown = onShown,
      onClickMoveToUsePoint = onClickMoveToUsePoint,
      onClickDoLater = onClickDoLater
    )
  }
}
