package promotion

/** A promotion that the benefit screens show: its texts and the link that it opens. */
data class PromotionConfig(
    val id: String,
    val title: String,
    val subtitle: String,
    val link: String,
)
