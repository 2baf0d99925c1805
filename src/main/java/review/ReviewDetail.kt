package review

/**
 * Model of the app's REST API (see app.api.ApiService): one review as `GET reviews/{id}` answers
 * it, with its writer, its product and the reader's marks.
 */
data class ReviewDetail(
    val id: Int = 0,
    val productId: Int = 0,
    val userId: Int = 0,
    val rating: Int = 0,
    val isRecommended: Boolean? = null,
    val goodText: String? = null,
    val badText: String? = null,
    val tipText: String? = null,
    val skinType: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val images: List<String>? = null,
    val user: Writer? = null,
    val product: Product? = null,
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val isLiked: Boolean = false,
    val isScrapped: Boolean = false,
    val isFollowing: Boolean = false,
) {
    data class Writer(val id: Int = 0, val nickname: String? = null, val skinType: String? = null, val imageUrl: String? = null)

    data class Product(val id: Int = 0, val encryptedId: String? = null, val name: String? = null)
}
