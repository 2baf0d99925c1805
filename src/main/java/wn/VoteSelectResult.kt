package wn

import vote.VoteState

/** A vote cast: its counts now ([Submitted]), already cast before ([Success]), or failed. */
sealed class VoteSelectResult {
    data class Submitted(val options: List<VoteState.Option>, val totalVoteCount: Int, val myOptionId: Int?) : VoteSelectResult()
    data object Success : VoteSelectResult()
    data class Failure(val error: Throwable) : VoteSelectResult()
}
