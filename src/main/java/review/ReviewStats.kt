package review

/**
 * Model of the app's REST API (see app.api.ApiService): a product's review statistics; [summary]
 * counts its ratings (one count a star, 1 to 5) and, of its high ratings, the recommended and the
 * not recommended ones.
 */
data class ReviewStats(val summary: Summary = Summary()) {
    data class Summary(val positiveCount: Int = 0, val negativeCount: Int = 0, val ratings: List<Int> = emptyList())
}
