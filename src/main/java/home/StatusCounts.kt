package home

/**
 * Model of the app's REST API (see app.api.ApiService): the counts of status/counts; count is the
 * number of reviews that the launch screen counts up to.
 */
class StatusCounts(
    val count: Int = 0,
)
