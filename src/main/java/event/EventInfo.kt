package event

/** One row of an ad event's text info (`events/{event_index}`): what it tells, and its value. */
data class EventInfo(val title: String? = null, val content: String? = null)
