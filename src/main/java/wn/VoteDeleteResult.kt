package wn

/** The reader's vote question deleted ([Removed]), already gone ([Success]), or failed. */
sealed class VoteDeleteResult {
    data object Removed : VoteDeleteResult()
    data object Success : VoteDeleteResult()
    data class Failure(val error: Throwable) : VoteDeleteResult()
}
