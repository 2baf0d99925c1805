package event

import com.google.gson.annotations.SerializedName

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
    /** The ad event that the row stands for, if it is one: its winner page opens instead of the event's. */
    val adEvent: Event? = null,
    /** The event's category (the server's `category`), whose code goes with the event's page. */
    @SerializedName("category") val type: Category = Category(),
) {
    data class Category(val code: Int = 0)
}
