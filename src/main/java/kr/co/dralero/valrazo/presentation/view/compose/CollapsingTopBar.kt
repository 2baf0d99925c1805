/*
 * Sizes a top bar from a Material 3 top-app-bar scroll state. It measures the content at full
 * height and gives that height to the state as its collapse limit. The bar then takes only what is
 * left, and the content above the shortened bar is clipped.
 */
package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.constrainHeight
import kotlin.math.roundToInt

/**
 * A top bar that gives up its height as [scrollBehavior] collapses it: its content keeps its full
 * height and slides up under the bar's lower edge.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopBar(
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier.clipToBounds()) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        val fullHeight = placeables.maxOfOrNull { it.height } ?: 0
        val state = scrollBehavior.state
        // Set on every measure so that the limit follows the content's height; heightOffset runs
        // from 0 down to this limit.
        state.heightOffsetLimit = -fullHeight.toFloat()
        // Example: content 120 px tall with an offset of -50 gives a 70 px bar, and the content is
        // placed at y = -50 with its top 50 px clipped.
        val height = (fullHeight + state.heightOffset).roundToInt().coerceIn(0, fullHeight)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        layout(width, constraints.constrainHeight(height)) {
            placeables.forEach { it.place(0, height - fullHeight) }
        }
    }
}
