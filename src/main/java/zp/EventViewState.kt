package zp

/**
 * The web screen's state: whether its page is loading.
 */
data class EventViewState(val isLoading: Boolean = false)
