/*
 * Places a design-system scroll-to-top button at the bottom end of a full-size box and fades it in
 * and out as visible changes. A tap either hands this composition's coroutine scope to the
 * caller's handler or scrolls the given list or page state back to its top.
 */
package kr.co.dralero.valrazo.presentation.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.valrazo.designsystem.component.buttons.ScrollToTopButton as DesignScrollToTopButton

/**
 * The round button at the bottom end of a scrolled screen, shown while [visible]; a tap takes the
 * list ([lazyListState]) or the page ([scrollState]) back to its top, or runs [onClick] instead.
 */
@Composable
fun ScrollToTopButton(
    visible: Boolean,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState? = null,
    scrollState: ScrollState? = null,
    onClick: ((CoroutineScope) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // The box fills the whole screen and does not take the given modifier; that modifier goes on
    // the button itself, with a 16 dp inset from the corner.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
            DesignScrollToTopButton(
                modifier = modifier.padding(end = 16.dp, bottom = 16.dp),
                onClick = {
                    if (onClick != null) {
                        onClick(scope)
                    } else {
                        // Both scrolls run one after the other in one coroutine, which is
                        // cancelled if the button leaves the composition; with neither state
                        // given, a tap does nothing.
                        scope.launch {
                            lazyListState?.animateScrollToItem(0)
                            scrollState?.animateScrollTo(0)
                        }
                    }
                },
            )
        }
    }
}
