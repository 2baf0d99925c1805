package wm

import review.ReviewStats

/** A product's review statistics, or why they could not be had. */
sealed class ReviewStatsResult {
    data class Success(val data: ReviewStats) : ReviewStatsResult()
    data class Failure(val error: Throwable) : ReviewStatsResult()
}
