/*
 * Wraps the supplied content in a padded, full-width box whose height is capped relative to the
 * screen, and draws two gradient strips over its top and bottom edges. The interop nested-scroll
 * connection links Compose scrolling inside the content with nested scrolling in the hosting View
 * system.
 */
package kr.co.dralero.valrazo.presentation.award.view.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableBottomSheet(
    content: @Composable () -> Unit
) {
    // The cap is the configuration's screen height minus 100dp, so an 800dp screen allows at most
    // 700dp; heightIn only sets a maximum, so shorter content keeps its own height.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp - 100.dp
    val gradientColors = listOf(Color.White, Color.Transparent)
    Box(
        modifier = Modifier
            .padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
            )
            .fillMaxWidth()
            .heightIn(max = screenHeight)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        contentAlignment = Alignment.Center,
    ) {
        // Content is emitted first because later Box children draw on top, which keeps the two
        // Spacers above the content.
        content()
        // Gradient overlays fading the top and bottom edges of the content
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .rotate(180f)
                .height(16.dp)
                .background(
                Brush.verticalGradient(gradientColors)
            ).align(Alignment.TopCenter))
        // The bottom strip is 24dp tall and unrotated, while the top one is 16dp; align is
        // available only because the Spacers are inside BoxScope.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(
                    Brush.verticalGradient(gradientColors)
                ).align(Alignment.BottomCenter))
    }
}
