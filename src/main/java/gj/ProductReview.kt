package gj

import review.Review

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
) {
    data class Photo(val url: String)

    companion object {
        /** The skin types in the order of their ids (1 is dry). */
        private val SKIN_TYPES = listOf("dry", "oily", "combination", "sensitive", "normal")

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
        )

        fun skinTypeLabel(skinTypeId: Int?): String? =
            skinTypeId?.let { SKIN_TYPES.getOrNull(it - 1) }?.replaceFirstChar { it.uppercase() }
    }
}
