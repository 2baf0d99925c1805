/*
 * Watches the list layout while suspended and asks for more comments as scrolling nears the end.
 * snapshotFlow turns each layout change into a flow value, which is mapped to a pair of last
 * visible index and total item count. That pair flow passes through i_2.q before being collected
 * here.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.i_2
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewState

suspend fun ScrollObserverEffect(
    listState: LazyListState,
    onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
    isCommentLoading: State<Boolean>,
    boardInfo: State<CommunityBoardDetailViewState>,
) {
    val layoutInfo = snapshotFlow { listState.layoutInfo }
    val snapshotFlow = flow {
        layoutInfo.collect { layoutInfo ->
            val last = layoutInfo.visibleItemsInfo.lastOrNull()
            // When no item is visible, the index falls back to 0.
            emit(Pair(last?.index ?: 0, layoutInfo.totalItemsCount))
        }
    }
    val snapshotFlow1 = i_2.q(snapshotFlow)
    // With 20 items, a last index of 17 triggers a load because 17 >= 17, while 16 does not. With
    // 0 items the limit is -3, so index 0 triggers. isCommentLoading is read on each emission.
    snapshotFlow1.collect { pair ->
        // Requests more comments once the last visible item is within 3 of the end
        if (pair.first >= pair.second - 3 && !isCommentLoading.value) {
            onViewIntent(CommunityBoardDetailViewIntent.LoadMoreComments(boardInfo.value.boardId))
        }
    }
}
