package event

/**
 * Model of the app's REST API (see app.api.ApiService): an event that the member applied to.
 */
data class Event(val id: Int = 0, val title: String? = null)
