package gj

import kr.co.dralero.valrazo.presentation.review.ReviewImageUrl

/** A product's first reviews, with its review photos and counts (the product detail's review list). */
data class ReviewSummary(
    val reviews: List<ProductReview>,
    val images: List<ReviewImageUrl>,
    val totalImageCount: Int,
    val totalReviewCount: Int,
)
