package model

/** The countdown of a curated sale: shown or not, its end time, the seconds left, finished. */
data class CountdownState(
    val isVisible: Boolean = false,
    val text: String = "",
    val remaining: Long = 0L,
    val finished: Boolean = false
)
