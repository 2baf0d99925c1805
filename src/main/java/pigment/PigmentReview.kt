package pigment

import review.ImageSource

/**
 * A pigment review (a member's upload of colour photos of a product) as its page shows it: the
 * product and its photos, each with its description and the photographer's skin tone group.
 */
class PigmentReview(
    val id: Int,
    val productId: Int,
    val productName: String?,
    val brandName: String?,
    val imageUrl: String?,
    val images: List<Image>,
) {
    class Url(val url: String)

    class Image(
        val id: Int,
        val image: Url,
        val description: String?,
        val imageSource: ImageSource,
        val categoryName: String,
        val shadeName: String?,
        val skinToneName: String?,
    )
}
