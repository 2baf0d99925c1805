/*
 * Drives a ScrollState toward an item's recorded top offset, which is read from state shared with
 * the caller.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.view.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

// Scrolls to the selected item once the visibility transition has settled.
suspend fun AnimatedVisibilityScope.AnimateScrollToSelectedItem(
    isSelected: Boolean,
    scrollState: ScrollState,
    itemTopY: MutableState<Float>,
) {
    // An offset of zero or less counts as not yet measured, so nothing scrolls.
    if (!transition.isRunning && isSelected && itemTopY.value > 0f) {
        // Fractional pixels are truncated, so 240.7f scrolls to 240.
        val scrollPosition = itemTopY.value.toInt()
        val longAnimSpec = tween<Float>()
        scrollState.animateScrollTo(scrollPosition, animationSpec = longAnimSpec)
    }
}
