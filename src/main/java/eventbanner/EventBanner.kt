package eventbanner

/** An event banner: its image and description, background colour (#RRGGBB) and link. */
data class EventBanner(
    val imageUrl: String,
    val description: String,
    val backgroundColor: String,
    val linkUrl: String,
)
