package entity

/** A review picked for the home screen's review section: the API's review summary. */
typealias PickedReview = home.ReviewSummary
