/*
 * Hosts the shared frame layout as an Android view that fills the box, inset by contentPadding.
 * The factory hands back the existing instance rather than creating one, so views added to that
 * layout appear here.
 */
package kr.co.valrazo.designsystem.component.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun TooltipBoxContent(
    contentPadding: PaddingValues,
    frameLayout: HDSTooltipFrameLayout,
) {
    AndroidView(
        factory = TooltipViewFactory(frameLayout),
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
    )
}
