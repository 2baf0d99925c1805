package model

/** The review that the form posted, as the server answers it. */
typealias ReviewPostResponse = review.ReviewResponse
