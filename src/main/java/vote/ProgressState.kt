package vote

/** Where a vote card's casting stands: nothing chosen, or the option [reportType] being cast. */
sealed class ProgressState {
    data object Idle : ProgressState()

    data class ProgressStateActive(val reportType: Int) : ProgressState()
}
