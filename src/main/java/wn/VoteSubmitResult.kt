package wn

import model.Vote

/** A vote question read again: the question ([Submitted]), gone ([Success]), or failed. */
sealed class VoteSubmitResult {
    data class Submitted(val payload: Vote) : VoteSubmitResult()
    data object Success : VoteSubmitResult()
    data class Failure(val error: Throwable) : VoteSubmitResult()
}
