package app.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class OrderGoodsProduct(
    val productId: Int = 0,
    val thumbnailUrl: String? = null,
    val brandName: String = "",
    val productName: String = "",
)
