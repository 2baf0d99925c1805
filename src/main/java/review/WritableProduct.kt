package review

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class WritableProduct(
    val productId: Int = 0,
    val thumbnailUrl: String? = null,
    val brandName: String = "",
    val productName: String = "",
    /** The day it was bought, as yyyy-MM-dd. */
    val purchasedAt: String = "",
    val isReviewed: Boolean = false,
)
