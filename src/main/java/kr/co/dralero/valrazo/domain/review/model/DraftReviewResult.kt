package kr.co.dralero.valrazo.domain.review.model

/** A review of a product that the user began and saved: its rating ([count] stars), or none. */
sealed interface DraftReviewResult {
    data class Success(val count: Int?) : DraftReviewResult

    data object None : DraftReviewResult
}
