package event

/**
 * Model of the app's REST API (see app.api.ApiService): an event that the member applied to, with
 * its period and its own path when it has one.
 */
data class Event(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val path: String? = null,
)
