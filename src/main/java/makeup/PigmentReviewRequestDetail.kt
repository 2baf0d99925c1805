package makeup

import productinfo.PigmentImage

/**
 * Model of the app's REST API (see app.api.ApiService): a member's upload of colour photos (a
 * pigment review) with its product and photos.
 */
class PigmentReviewRequestDetail(
    val id: Int = 0,
    val productId: Int = 0,
    val status: String? = null,
    val product: Product? = null,
    val images: List<PigmentImage> = emptyList(),
) {
    class Product(val id: Int = 0, val name: String? = null, val brand: String? = null, val imageUrl: String? = null)
}
