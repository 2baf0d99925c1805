package keyword

/**
 * A keyword shown to the user (in the home search bar), with where it came from for the
 * impression log: its place in its list, the list's section and the keyword's type.
 */
data class ImpressionKeyword(
    val keyword: String,
    val position: Int?,
    val section: String,
    val type: String,
)
