/*
 * Sets the review wrapper as the ComposeView's content and passes in the same view so the wrapper
 * can set its disposal strategy.
 */
package kr.co.dralero.valrazo.presentation.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

internal class SetComposeContent(
    private val view: ComposeView,
    private val fragment: TextSearchResultReviewFragment,
) {
    @Composable
    operator fun invoke() {
        view.setContent {
            ComposeContentWrapper(view, fragment)
        }
    }
}
