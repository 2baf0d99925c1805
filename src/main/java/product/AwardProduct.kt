package product

/**
 * A product as my page's recently viewed list shows it: its id, the id its clicks and impressions
 * are reported by, and its image.
 */
data class AwardProduct(
    val productId: Int,
    val trackingId: String,
    private val imageUrl: String?,
) {
    fun imageUrl(): String? = imageUrl
}
