package mypage

/**
 * Model of the app's REST API (see app.api.ApiService): one entry of the review point stats.
 */
class ReviewPointStats {
    fun toDomain(): ReviewPointStats = this
}
