package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list to the first item
 */
internal suspend fun scrollToTop(
    listState: LazyListState
) {
    // Declared suspend, so only callable from a coroutine or suspend function.
    listState.h(0)
}
