/*
 * Holds what the review-highlight section shows: an optional high-rating percentage and the chosen
 * highlight reviews.
 */
package kr.co.dralero.valrazo.presentation.productdetail.viewmodel

import jq.HighlightReview

data class HighlightReviewState(
    val highReviewPercent: Int?,
    val reviewList: List<HighlightReview>
)
