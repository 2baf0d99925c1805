/*
 * Draws rounded-rectangle skeleton placeholders behind content and adds semantics entries that UI
 * tests can assert on: selected, plus test-only icon tint and text color. The three skeleton
 * overloads differ only in where the drawn size comes from: the measured layout, fixed width and
 * height, or full width with fixed height. skeletonBar builds on the fixed-size overload.
 */
package kr.co.dralero.valrazo.presentation.util

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import designsystem.AppColors

/**
 * These are custom semantics keys. The delegated properties below let a semantics block set them
 * as plain assignments, and tests read them back by key.
 */
val IconTintKey: SemanticsPropertyKey<Color> = SemanticsPropertyKey("iconTint")

var SemanticsPropertyReceiver.tint by IconTintKey

val TextColorKey: SemanticsPropertyKey<Color> = SemanticsPropertyKey("textColor")

var SemanticsPropertyReceiver.textColor by TextColorKey

/**
 * Fills from the origin with the same corner radius on both axes, so a radius of half the height
 * gives fully round ends.
 */
private fun DrawScope.drawSkeleton(width: Float, height: Float, radiusPx: Float, color: Color) {
    drawRoundRect(
        color = color,
        Offset.Zero,
        Size(width, height),
        CornerRadius(radiusPx)
    )
}

/**
 * Sets no size of its own. drawWithCache reads the measured size, so the element must get its size
 * from elsewhere.
 */
@Composable
fun Modifier.skeleton(
    radius: Dp,
    color: Color = AppColors.skeletonColor(),
): Modifier = drawWithCache {
    onDrawBehind {
        drawSkeleton(size.width, size.height, radiusPx = radius.toPx(), color)
    }
}

fun Modifier.selectedSemantics(selected: Boolean): Modifier = inspectable(
    inspectorInfo = debugInspectorInfo {
        properties["selected"] = selected
    }
) {
    semantics(mergeDescendants = false) {
        this.selected = selected
    }
}

/**
 * Draws from the converted Dp arguments rather than the measured size. If parent constraints
 * shrink the layout, the rectangle is still drawn at the requested size.
 */
@Composable
fun Modifier.skeleton(
    width: Dp,
    height: Dp,
    radius: Dp,
    color: Color = AppColors.skeletonColor(),
): Modifier = width(width).height(height)
    .drawWithCache {
        onDrawBehind {
            drawSkeleton(width.toPx(), height.toPx(), radiusPx = radius.toPx(), color)
        }
    }

/**
 * Width comes from the measured size after fillMaxWidth, and height comes from the argument.
 */
@Composable
fun Modifier.skeleton(
    height: Dp,
    radius: Dp,
    color: Color = AppColors.skeletonColor(),
): Modifier = fillMaxWidth().height(height)
    .drawWithCache {
        onDrawBehind {
            drawSkeleton(size.width, height.toPx(), radiusPx = radius.toPx(), color)
        }
    }

/**
 * Exposes the icon tint as a semantics property so tests can read it.
 */
@VisibleForTesting
fun Modifier.testTint(color: Color) = semantics(mergeDescendants = false) {
    tint = color
}

/**
 * Exposes the text color as a semantics property so tests can read it.
 */
@VisibleForTesting
fun Modifier.testTextColor(color: Color) = semantics(mergeDescendants = false) {
    textColor = color
}

/** A placeholder bar of [width] by [height] with fully rounded ends. */
@Composable
fun Modifier.skeletonBar(
    width: Dp,
    height: Dp,
    color: Color = AppColors.skeletonColor(),
): Modifier = skeleton(width = width, height = height, radius = height / 2, color = color)
