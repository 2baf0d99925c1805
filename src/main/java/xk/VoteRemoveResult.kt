package xk

/** The reader's post deleted ([Removed]), already gone ([NotFound]), not theirs ([Success]), or failed. */
sealed class VoteRemoveResult {
    data object Removed : VoteRemoveResult()
    data object Success : VoteRemoveResult()
    data object NotFound : VoteRemoveResult()
    data class Failure(val error: Throwable) : VoteRemoveResult()
}
