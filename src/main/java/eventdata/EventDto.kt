package eventdata

/** An event of a list by its index, with the status that its page last reported. */
data class EventDto(val index: Int, var status: EventItem.EventStatus? = null)
