package event

/** One option (prize) of an event that an application picks. */
data class EventOption(val id: Int = 0, val title: String? = null)
