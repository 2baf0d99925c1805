/*
 * Supplies the Compose content for the search results view: it ties the composition's lifetime to
 * the view tree's lifecycle, wraps everything in a tooltip provider and a full-size box painted
 * with the app background colour, and renders the fragment's result content inside.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipBoxProvider
import theme.AppColors

internal class ComposeViewContentSetup(
    private val thisApply: ComposeView,
    private val fragment: TextSearchResultAllFragment,
) {
    @Composable
    operator fun invoke() {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached.
        thisApply.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        HDSTooltipBoxProvider {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(AppColors.backgroundColor()),
            ) {
                // Lets the content stop the host view from intercepting touch events.
                fragment.SearchResultAllContent(thisApply::requestDisallowInterceptTouchEvent)
            }
        }
    }
}
