/*
 * Turns one-shot board detail effects from the view model into UI work: going back, opening the
 * delete or report dialog, showing comment menus, refreshing and scrolling the list. Each handled
 * effect maps to exactly one callback or list operation given at construction, so the collector
 * keeps no state of its own beyond the list state it scrolls.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewEffect
import mvi.UiEffect

internal class CommunityBoardDetailEffectCollector(
    private val onNavigateBack: () -> Unit,
    private val onShowDeleteDialog: () -> Unit,
    private val onShowReportDialog: () -> Unit,
    private val onShowCommentOption: (Int, Int) -> Unit,
    private val onShowCommentAction: (Int, Any) -> Unit,
    private val onShowCommentReport: (Int, Any) -> Unit,
    private val onRefresh: () -> Unit,
    private val listState: LazyListState,
) : FlowCollector<UiEffect> {
    // Effects other than the board detail ones are ignored.
    override suspend fun emit(value: UiEffect) {
        // Only ScrollToComment suspends: scrollToItem finishes before emit returns, so the next
        // effect is handled after the jump. The comment effects pass board and comment ids through
        // unchanged.
        when (value) {
            is CommunityBoardDetailViewEffect.NavigateBack -> onNavigateBack()
            is CommunityBoardDetailViewEffect.ShowDeleteDialog -> onShowDeleteDialog()
            is CommunityBoardDetailViewEffect.ShowReportDialog -> onShowReportDialog()
            is CommunityBoardDetailViewEffect.ShowCommentOption -> onShowCommentOption(value.boardId, value.commentId)
            is CommunityBoardDetailViewEffect.ShowCommentAction -> onShowCommentAction(value.boardId, value.commentId)
            is CommunityBoardDetailViewEffect.ShowCommentReport -> onShowCommentReport(value.boardId, value.commentId)
            is CommunityBoardDetailViewEffect.Refresh -> onRefresh()
            is CommunityBoardDetailViewEffect.ScrollToComment -> listState.scrollToItem(value.index)
        }
    }
}
