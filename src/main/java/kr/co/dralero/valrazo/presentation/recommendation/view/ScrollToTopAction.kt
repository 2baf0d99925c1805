/*
 * Floating button that animates the given grid back to its first item. The scroll is a suspend
 * call, so each click launches it in a coroutine scope bound to the composition.
 */
package kr.co.dralero.valrazo.presentation.recommendation.view

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
internal fun ScrollToTopButton(
    gridState: LazyGridState,
    modifier: Modifier = Modifier
) {
    // The scope is cancelled when this button leaves composition, which also stops any scroll
    // animation still running.
    val coroutineScope = rememberCoroutineScope()
    
    // The 16dp margin is added on top of the navigation-bar inset, which keeps the button clear of
    // the system navigation bar.
    FloatingActionButton(
        onClick = {
            coroutineScope.launch {
                gridState.animateScrollToItem(0)
            }
        },
        modifier = modifier
            .padding(16.dp)
            .navigationBarsPadding()
    ) {
        Icon(
            imageVector = Icons.Default.ArrowUpward,
            contentDescription = "맨 위로 스크롤"
        )
    }
}
