package mapper

import event.EventStatusDto
import eventdata.EventItem

/** An event's status as the API sends it, as the event lists read it back from a screen's result. */
object EventStatusMapper {
    fun toModel(status: EventStatusDto): EventItem.EventStatus = EventItem.EventStatus.valueOf(status.name)
}
