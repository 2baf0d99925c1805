/*
 * Turns an API review into the review sections' row model, and maps skin type names to ids and
 * back. from copies the review's counts, flags and writer fields, sets title, userAge and
 * userSkinConcern to null, and leaves type and isNotSelectable at their defaults. from and
 * skinTypeLabel share the SKIN_TYPES table, so an id that from stores reads back as the same name.
 */
package gj

import review.Review
import reviewdomain.ReviewType

/** A product's review as the product detail's review sections read it. */
data class ProductReview(
    val id: Int,
    val rating: Int,
    val title: String?,
    val content: String,
    val photos: List<Photo>,
    val skinTypeId: Int?,
    val userSkinTypeCode: String?,
    val userAge: Int?,
    val userSkinConcern: String?,
    // The review list's (ReviewListFragment, ReviewListItem, ReviewContentsInfo) reads.
    val userId: String = "",
    val type: ReviewType = ReviewType.ORGANIC,
    val goodText: String = "",
    val badText: String = "",
    val likeCount: Int = 0,
    val commentCount: Int = 0,
    val isScrapped: Boolean = false,
    val isHelpful: Boolean = false,
    val nickname: String = "",
    val profileImageUrl: String? = null,
    val createdAt: String = "",
    val product: Product? = null,
    val productId: Int = 0,
    val isNotSelectable: Boolean = false,
) {
    data class Photo(val url: String)

    /** The product that a review was written for, when it is not the one shown (its origin product). */
    data class Product(val id: Int, val name: String)

    /**
     * Returns the photos list itself, under a second name.
     */
    val images: List<Photo> get() = photos
    val isGgomReview: Boolean get() = type == ReviewType.GGOM
    val isSelectable: Boolean get() = !isNotSelectable

    companion object {
        /** The skin types in the order of their ids (1 is dry). */
        private val SKIN_TYPES = listOf("dry", "oily", "combination", "sensitive", "normal")

        /**
         * content joins whichever of the good and bad texts are present and not blank with a
         * newline, so a review with only a bad text gets just that text. skinTypeId is the name's
         * index plus one: "oily" at index 1 gives 2, and a name not in the table gives null.
         * createdAt keeps at most the first ten characters.
         */
        fun from(review: Review) = ProductReview(
            id = review.id,
            rating = review.rating,
            title = null,
            content = listOfNotNull(review.goodText, review.badText).filter { it.isNotBlank() }.joinToString("\n"),
            photos = review.images.orEmpty().map { Photo(it) },
            skinTypeId = SKIN_TYPES.indexOf(review.skinType).takeIf { it >= 0 }?.plus(1),
            userSkinTypeCode = review.user?.skinType,
            userAge = null,
            userSkinConcern = null,
            userId = review.userId.toString(),
            goodText = review.goodText.orEmpty(),
            badText = review.badText.orEmpty(),
            likeCount = review.likeCount,
            commentCount = review.commentCount,
            isScrapped = review.isScrapped,
            isHelpful = review.isLiked,
            nickname = review.user?.nickname.orEmpty(),
            profileImageUrl = review.user?.imageUrl,
            createdAt = review.createdAt.orEmpty().take(10),
            product = review.product?.let { Product(it.id, it.name.orEmpty()) },
            productId = review.productId,
        )

        /**
         * This is the reverse of from: id 2 reads index 1, "oily", and shows it as "Oily". A null
         * id, 0, or an id past the table's end gives null.
         */
        fun skinTypeLabel(skinTypeId: Int?): String? =
            skinTypeId?.let { SKIN_TYPES.getOrNull(it - 1) }?.replaceFirstChar { it.uppercase() }
    }
}
