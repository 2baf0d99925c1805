/*
 * States for a list of the user's questions: idle, error, empty, or a loaded list with paging
 * data.
 */
package vote.state

import questionitem.VoteState

sealed class MyQuestionListState(){
    data object IDLE : MyQuestionListState()

    data object Error : MyQuestionListState()

    data object EMPTY : MyQuestionListState()

    /**
     * Vote and free posts page independently, and each has its own cursor and more-pages flag.
     */
    data class VoteMyQuestionList(
        val votes: List<VoteState>,
        val isLoading: Boolean = false,
        val hasMoreVotePages: Boolean = true,
        val hasMoreFreePages: Boolean = true,
        val currentVoteCursor: String? = null,
        val currentFreeCursor: String? = null
    ) : MyQuestionListState()
}
