package review

/**
 * Model of the app's REST API (see app.api.ApiService): the review as the server keeps it after a
 * create or an update, with its product.
 */
data class ReviewResponse(
    val id: Int = 0,
    val productId: Int = 0,
    val product: Product? = null,
) {
    data class Product(val id: Int = 0, val name: String? = null, val brandId: Int? = null)

    val reviewId: Int get() = id
    val productName: String? get() = product?.name
    val brandId: Int? get() = product?.brandId
}
