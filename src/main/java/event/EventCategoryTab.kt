package event

import com.google.gson.annotations.SerializedName

/** A category of the event list (the API's `events/categories`): the index its events are asked by. */
data class EventCategoryTab(
    @SerializedName("id") val index: Int,
    @SerializedName("name") val name: String,
)
