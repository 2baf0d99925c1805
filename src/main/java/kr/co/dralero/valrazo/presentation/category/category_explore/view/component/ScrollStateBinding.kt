package kr.co.dralero.valrazo.presentation.category.category_explore.view.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalView

/**
 * Binds a horizontally scrolling row's [scrollState] to the view that hosts the composition: while
 * the row scrolls, the host's parents (a pager or a list) may not take the gesture over, and once
 * it settles they may again.
 */
fun Modifier.bindScrollState(scrollState: ScrollState): Modifier = composed {
    val view = LocalView.current
    LaunchedEffect(scrollState, view) {
        snapshotFlow { scrollState.isScrollInProgress }.collect { scrolling ->
            view.parent?.requestDisallowInterceptTouchEvent(scrolling)
        }
    }
    this
}
