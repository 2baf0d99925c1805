package kr.co.valrazo.designsystem.foundation.shadow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import shadow.ShadowPosition
import androidx.compose.ui.draw.shadow as elevation

private val ShadowColor = Color(0x1F000000)
private val EdgeShadowHeight = 8.dp
private val CardElevation = 6.dp

/**
 * The design system's shadow on a modifier: a fading strip above (TOP) or below (BOTTOM) the
 * element's edge, or an elevation shadow around a card with the corner radius (CARD).
 */
fun Modifier.shadow(position: ShadowPosition, cornerRadius: Dp = 0.dp, borderRadius: Dp? = null): Modifier = when (position) {
    ShadowPosition.CARD -> elevation(
        elevation = CardElevation,
        shape = RoundedCornerShape(borderRadius ?: cornerRadius),
        clip = false,
        ambientColor = ShadowColor,
        spotColor = ShadowColor,
    )
    ShadowPosition.TOP -> drawBehind {
        val strip = EdgeShadowHeight.toPx()
        drawRect(Brush.verticalGradient(listOf(Color.Transparent, ShadowColor), startY = -strip, endY = 0f), Offset(0f, -strip), Size(size.width, strip))
    }
    ShadowPosition.BOTTOM -> drawBehind {
        val strip = EdgeShadowHeight.toPx()
        drawRect(Brush.verticalGradient(listOf(ShadowColor, Color.Transparent), startY = size.height, endY = size.height + strip), Offset(0f, size.height), Size(size.width, strip))
    }
}

// The same shadow under the names that screens use.
fun Modifier.dropShadow(shadowPosition: ShadowPosition, radius: Dp = 0.dp): Modifier = this.shadow(shadowPosition, radius)

fun Modifier.designShadow(position: ShadowPosition, cornerRadius: Dp = 0.dp): Modifier = this.shadow(position, cornerRadius)

fun Modifier.directionalShadow(direction: ShadowPosition, radius: Dp = 0.dp): Modifier = this.shadow(direction, radius)

fun Modifier.edgeShadow(position: ShadowPosition, radius: Dp = 0.dp): Modifier = this.shadow(position, radius)

fun Modifier.elevationShadow(type: ShadowPosition, radius: Dp = 0.dp): Modifier = this.shadow(type, radius)

fun Modifier.roundedShadow(position: ShadowPosition, radius: Dp = 0.dp): Modifier = this.shadow(position, radius)

/**
 * A shadow strip on its own, full width: it darkens towards the element below it (TOP) or fades
 * from the element above it (BOTTOM); CARD draws as TOP.
 */
@Composable
fun Shadow(position: ShadowPosition, modifier: Modifier = Modifier) {
    val colors = if (position == ShadowPosition.BOTTOM) listOf(ShadowColor, Color.Transparent) else listOf(Color.Transparent, ShadowColor)
    Box(modifier = modifier.fillMaxWidth().height(EdgeShadowHeight).background(Brush.verticalGradient(colors)))
}

@Composable
fun DropShadow(position: ShadowPosition, modifier: Modifier = Modifier) = Shadow(position, modifier)

@Composable
fun ShadowBox(position: ShadowPosition, modifier: Modifier = Modifier) = Shadow(position, modifier)

@Composable
fun shadow(position: ShadowPosition, modifier: Modifier = Modifier) = Shadow(position, modifier)
