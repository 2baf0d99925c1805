package kr.co.dralero.valrazo.domain.review.model

/**
 * A review that may not be deleted; [message] says why, when the server gives a reason.
 */
class UnDeletableReviewException(message: String? = null) : Exception(message)
