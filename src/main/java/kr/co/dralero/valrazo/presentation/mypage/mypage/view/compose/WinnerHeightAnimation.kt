/*
 * Chooses a target height from height1, height2 or height3 by the winner target's stage, then
 * animates the shared Animatable to it. Stage 1 snaps with a 0 ms tween; stages 2 and 3 take
 * stepAnimationDuration.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import popup.WinnerTargetState as WinnerTarget

// stage 값에 따라 새로 집어넣을 height 값을 멤버변수에서 선택해서
// animateTo 를 통해 애니메이션을 적용해 준다
class WinnerHeightAnimation(
    private val winnerTarget: WinnerTarget,
    private val height: Animatable<Float, AnimationVector1D>,
    private val stepAnimationDuration: Int,
    private val height1: MutableIntState,
    private val height2: MutableIntState,
    private val height3: MutableIntState,
) {

    suspend operator fun invoke() {
        // Any other stage value leaves the height unchanged. For example, at stage 2 with height2
        // = 600 and a duration of 300, the height moves from its current value to 600f over 300
        // ms.
        when (winnerTarget.stage) {
            1 -> height.animateTo(
                height1.intValue.toFloat(),
                tween(durationMillis = 0, delayMillis = 0)
            )
            2 -> height.animateTo(
                height2.intValue.toFloat(),
                tween(durationMillis = stepAnimationDuration, delayMillis = 0)
            )
            3 -> height.animateTo(
                height3.intValue.toFloat(),
                tween(durationMillis = stepAnimationDuration, delayMillis = 0)
            )
        }
    }
}
