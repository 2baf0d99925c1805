package app.model

/**
 * Model of the app's REST API (see app.api.ApiService): one item of the user's news, newest
 * first; [createdAt] is an ISO-8601 time.
 */
class News(
    val title: String? = null,
    val link: String? = null,
    val createdAt: String? = null,
)
