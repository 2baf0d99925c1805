package vote

/**
 * Where a vote card's casting stands: nothing chosen, or an option being cast on a question of
 * [progress] votes so far.
 */
sealed class ProgressState {
    data object Idle : ProgressState()

    data class ProgressStateActive(val progress: Int) : ProgressState()
}
