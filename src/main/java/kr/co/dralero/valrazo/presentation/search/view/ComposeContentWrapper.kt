/*
 * Shows the review list inside a Surface and makes the view dispose its composition when its view
 * tree lifecycle is destroyed.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

@Composable
internal fun ComposeContentWrapper(
    view: ComposeView,
    fragment: TextSearchResultReviewFragment,
) {
    view.setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    Surface {
        ReviewContent(fragment)
    }
}
