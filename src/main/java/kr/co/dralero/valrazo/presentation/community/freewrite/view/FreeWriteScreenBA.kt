package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list back to its first item.
private fun scrollToTopAction(scrollState: LazyListState): suspend CoroutineScope.() -> Unit = {
    scrollState.scrollToItem(0)
}
