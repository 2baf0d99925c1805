/*
 * Draws a benefit-notification banner in Compose and supplies the remembered callbacks it fires.
 * AlarmClick and AlarmAreaImpression wrap a view-intent dispatcher into lambdas. Alarm renders the
 * row only while benefitAlarm yields impression info. It wires row taps and its button to the
 * click lambda and the impression modifier to the impression lambda. AlarmLottie plays a looping
 * icon next to the text.
 */
package kr.co.dralero.valrazo.presentation.event.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bs.AppColors
import bs.TextColorTokens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import ep.ImpressionInfo
import es.AppTypography
import es.textStyle
import kr.co.dralero.valrazo.presentation.event.viewmodel.EventContract.EventIntent
import kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit.impression
import kr.co.valrazo.designsystem.component.button.AppButton
import pr.ButtonSize
import pr.ButtonState
import pr.ButtonType
import zn.RawResources
import resources.StringResources
import zp.ViewIntent

/**
 * remember has no keys, so this lambda is built once for this call site and kept across
 * recompositions. It keeps the first dispatchViewIntent it captured, and Alarm receives the same
 * instance every time.
 */
@Composable
fun AlarmAreaImpression(
    dispatchViewIntent: (ViewIntent) -> Unit,
): () -> Unit = remember {
    { dispatchViewIntent(EventIntent.ImpressionComplete) }
}

@Composable
fun AlarmClick(
    dispatchViewIntent: (ViewIntent) -> Unit,
): () -> Unit = remember {
    {
        // On every tap Click is dispatched first and GoToBenefitListNetwork second, in the same
        // call.
        dispatchViewIntent(EventIntent.Click)
        dispatchViewIntent(EventIntent.GoToBenefitListNetwork)
    }
}

@Composable
fun Alarm(
    modifier: Modifier = Modifier,
    benefitAlarm: () -> ImpressionInfo?,
    alarmClick: () -> Unit,
    alarmAreaImpression: () -> Unit,
) {
    // When benefitAlarm returns null, nothing is emitted and the banner takes no space. The
    // impression modifier below calls benefitAlarm again, and its !! relies on that second call
    // also returning non-null.
    if (benefitAlarm() != null) {
        // clickable and impression come before background and padding, so the tap and impression
        // area is the whole 48dp row. The rounded 8dp background fills the row, and the 16dp
        // horizontal padding only insets the content.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable { alarmClick() }
                .impression(benefitAlarm()!!) { alarmAreaImpression() }
                .background(
                    color = AppColors.alarmBackground(),
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            AlarmLottie()

            // Weight 1f gives the text all width left over after the 24dp icon, the button and the
            // 4dp gaps.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(StringResources.alarm_benefit_description),
                style = textStyle(AppTypography.large, TextColorTokens.TextNormal),
            )

            // The button takes the same alarmClick as the row, so both dispatch Click and then the
            // navigation intent.
            AppButton(
                text = stringResource(StringResources.notification_receive),
                size = ButtonSize.S,
                state = ButtonState.Enabled,
                onClick = alarmClick,
                type = ButtonType.Primary,
            )
        }
    }
}

@Composable
private fun AlarmLottie() {
    val rawResId = RawResources.icon_alart_y
    // The delegated composition stays null until the raw resource has loaded, and LottieAnimation
    // draws nothing while it is null.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))
    LottieAnimation(
        modifier = Modifier
            .width(24.dp)
            .height(24.dp),
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
}
