package app.user

/**
 * Outcome of a call that the server may refuse as a conflict.
 */
sealed class ConflictState {
    object Conflict : ConflictState()

    data class Error(val throwable: Throwable) : ConflictState()
}
