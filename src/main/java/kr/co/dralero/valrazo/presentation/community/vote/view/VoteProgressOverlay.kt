/*
 * Fades a vote progress card in while the progress state is active and fades it out when the state
 * becomes inactive. The fade-in waits 400 ms and then runs for 600 ms. The fade-out runs for 600
 * ms with no delay. A remembered copy of the last active state keeps the card supplied with data
 * during the exit fade. The file also offers a modifier that blocks drawing.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import vote.ProgressState
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteProgressCard

@Composable
fun VoteProgressOverlay(
    isUserType: () -> Boolean,
    onAnimationEnd: () -> Unit,
    progressState: ProgressState,
    modifier: Modifier = Modifier,
) = AnimatedVisibility(
    visible = (progressState is ProgressState.ProgressStateActive),
    modifier = modifier,
    enter = fadeIn(
        animationSpec = tween(
            durationMillis = 600,
            delayMillis = 400,
            easing = FastOutSlowInEasing
        )
    ),
    exit = fadeOut(
        animationSpec = tween(
            durationMillis = 600,
            easing = FastOutSlowInEasing
        )
    )
) {
    // Each active state is stored as it arrives. Once progressState turns inactive, the safe cast
    // yields null and the stored state is used instead, so the card still renders while it fades
    // out. If no active state was ever seen, nothing is drawn.
    var lastActive by remember { mutableStateOf<ProgressState.ProgressStateActive?>(null) }
    ((progressState as? ProgressState.ProgressStateActive)?.also { lastActive = it } ?: lastActive)?.let {
        // isUserType is invoked here, only while the card is shown.
        VoteProgressCard(
            isUserType = isUserType(),
            progressState = it.progress,
            modifier = Modifier.fillMaxSize(),
            onAnimationEnd = onAnimationEnd
        )
    }
}

/**
 * Chains NoOpDrawModifier, so the content still takes up its layout space but draws nothing.
 */
internal fun Modifier.withNoOpDraw(): Modifier {
    return then(NoOpDrawModifier)
}
