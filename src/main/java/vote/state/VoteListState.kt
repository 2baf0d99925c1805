/*
 * States for a vote list screen. Each subtype passes its own isRefreshing to the base
 * constructor's refreshing, so both properties hold the same value and callers can read it without
 * matching the subtype.
 */
package vote.state

import kr.co.dralero.valrazo.domain.votes.usecase.VoteFilter
import kr.co.dralero.valrazo.presentation.community.freewrite.view.FreeWriteCategory
import vote.VoteCategory
import vote.VoteState

sealed class VoteListState(val refreshing: Boolean) {
    abstract val isRefreshing: Boolean

    data class IDLE(override val isRefreshing: Boolean = false) : VoteListState(isRefreshing)

    /**
     * Loaded screen with banner and point flags, the categories and the selected one, the selected
     * tab, the votes, and a VoteFilter that holds the paging state. By default no category is
     * selected and the tab is ALL.
     */
    data class Success(
        val showEventProfileBanner: Boolean = false,
        val remainedEventProfileDay: Int = 0,
        val isPointAvailable: Boolean = false,
        val showPopularBanner: Boolean = false,
        val showWriteSelect: Boolean = false,
        val categories: List<VoteCategory> = listOf(),
        val selectedCategory: VoteCategory? = null,
        val selectedTab: FreeWriteCategory = FreeWriteCategory.ALL,
        val votes: List<VoteState> = listOf(),
        val isLoading: Boolean = false,
        override val isRefreshing: Boolean = false,
        val pagingState: VoteFilter = VoteFilter()
    ) : VoteListState(isRefreshing)

    data class Error(override val isRefreshing: Boolean = false): VoteListState(isRefreshing)
}
