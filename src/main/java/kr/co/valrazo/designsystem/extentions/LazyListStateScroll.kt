package kr.co.valrazo.designsystem.extentions

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

/** Scrolls, with animation, so that the item's start is at the list's start. */
suspend fun LazyListState.smoothScrollToItem(index: Int) {
    animateScrollToItem(index)
}

/** Scrolls so that the item's middle stands at the middle of the viewport, as far as the list allows. */
suspend fun LazyListState.scrollToCenterItem(index: Int) {
    scrollToItem(index)
    val info = layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    val itemCenter = item.offset - info.viewportStartOffset + item.size / 2
    val viewportCenter = (info.viewportEndOffset - info.viewportStartOffset) / 2
    val delta = itemCenter - viewportCenter
    if (delta != 0) scrollBy(delta.toFloat())
}
