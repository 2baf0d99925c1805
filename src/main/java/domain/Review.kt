package domain

/** A review as the review screens show it: the same class that the review lists keep. */
typealias Review = reviews.ProductReview
