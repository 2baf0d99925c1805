/*
 * Builds a Compose enter transition whose offset follows a repeatable keyframes spec: each cycle
 * drops by bounce pixels and returns, restarting after an initial delay.
 */
package kr.co.dralero.valrazo.presentation.view.compose.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.slideIn
import androidx.compose.ui.unit.IntOffset

/**
 * Slides content in from its own width to the right while bouncing it vertically
 * by [bounce] pixels, repeated [iteration] times.
 */
fun bounceSpec(
    bounce: Int,
    iteration: Int,
    easing: Easing,
    bounceDurationMillis: Int,
    startDelayMillis: Int
): EnterTransition {
    return slideIn(
        animationSpec = repeatable<IntOffset>(
            iterations = iteration,
            animation = keyframes {
                // With 400 ms, the peak keyframe falls at 200 ms; integer division means 401 ms
                // also peaks at 200.
                this.durationMillis = bounceDurationMillis
                IntOffset(0, 0) at 0 with easing
                IntOffset(0, bounce) at bounceDurationMillis / 2 with easing
                // Ending at the same offset as the cycle's start lets RepeatMode.Restart loop
                // without a jump.
                IntOffset(0, 0) at bounceDurationMillis with easing
            },
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(startDelayMillis, StartOffsetType.Delay)
        ),
    ) {
        // Starting offset is one full content width to the right, with no vertical shift.
        IntOffset(it.width, 0)
    }
}
