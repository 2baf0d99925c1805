package mypage

/**
 * Model of the app's REST API (see app.api.ApiService): one entry of the review point stats.
 */
class ReviewPointStats(
    /** The kind of review that earns the points: organic, photo or shopping. */
    val type: String = "",
    val point: Int = 0,
) {
    fun toDomain(): ReviewPointStats = this
}
