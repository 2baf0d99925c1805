package tooltip

/** A tooltip that the app shows once per [id] and [version]: its text is [message]. */
data class Tooltip(
    val message: String,
    val id: String,
    val version: Int,
)
