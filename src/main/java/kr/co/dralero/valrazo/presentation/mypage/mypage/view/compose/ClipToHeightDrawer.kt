/*
 * Draws a white rounded rectangle as tall as the animated height, then draws the content clipped
 * to that height. Content taller than the value is cut off rather than resized.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import theme.AppColors

// 컴포넌트의 사이즈 자체를 지정하는 것이 아닌, 실제 높이가 더 크더라도
// 보여지는 영역을 지정값으로 잘라서 보여지도록 한다
class ClipToHeightDrawer(
    private val height: Animatable<Float, AnimationVector1D>
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        val width = drawWithContent.size.width
        // This reads the Animatable's state during drawing, so each animation frame redraws both
        // the background and the clip at the new height.
        val clipHeight = height.value

        with(drawWithContent) {
            drawRoundRect(
                color = AppColors.white(),
                topLeft = Offset(0f, 0f),
                size = Size(width, clipHeight),
                cornerRadius = CornerRadius(16.dp.toPx())
            )
        }

        with(drawWithContent.drawContext.canvas) {
            // The save and clipRect calls are paired with a restore in finally, so the clip never
            // leaks into later drawing, even if drawContent throws.
            save()
            clipRect(0f, 0f, width, clipHeight)
            try {
                drawWithContent.drawContent()
            } finally {
                restore()
            }
        }
    }
}
