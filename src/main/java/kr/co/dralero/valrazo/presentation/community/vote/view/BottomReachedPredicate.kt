/*
 * Answers whether the last list item is currently laid out on screen, using the list's latest
 * layout info.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import androidx.compose.foundation.lazy.LazyListState

// 마지막 아이템이 화면에 보이면 맨 밑에 닿은 것으로 판단
class BottomReachedPredicate(
    private val listState: LazyListState
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val totalItemsCount = listState.layoutInfo.totalItemsCount
        val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        // For an empty list the index is null and null never equals -1, so this returns false.
        return lastVisibleItemIndex == totalItemsCount - 1
    }
}
