package eventmodel

import event.AdEventCategory
import event.EventState
import event.EventStatusType
import event.EventSummary
import event.FreeTrialEvent
import eventdata.EventItem.EventStatus

/** The event lists' category tabs and the selected one, whose name is logged as the filter type. */
data class CategoryState(val categories: List<AdEventCategory> = emptyList(), val selectedIndex: Int = 0) {
    val filterType: String get() = categories.getOrNull(selectedIndex)?.name.orEmpty()
}

/** The event lists' status chips and the selected one, whose name is logged as the status option. */
data class EventListState(val events: List<EventState> = EventStatusType.entries.map { EventState(it) }, val selectedIndex: Int = 0) {
    val statusOption: String get() = events[selectedIndex].stateName
}

/** A free trial or a benefit event as its list shows it. */
data class EventItem(val id: Int, val title: String, val imageUrl: String, val endDate: String, val categoryId: Int, val status: EventStatus)

fun FreeTrialEvent.toEventItem(): EventItem = EventItem(
    id, title.orEmpty(), imageUrl.orEmpty(), endDate.orEmpty(), categoryId ?: 0,
    status ?: if (isApplied == true) EventStatus.APPLIED else EventStatus.OPEN,
)

fun EventSummary.toEventItem(): EventItem = EventItem(
    id, title.orEmpty(), imageUrl.orEmpty(), endDate.orEmpty(), categoryId ?: 0,
    status ?: if (isApplied == true) EventStatus.APPLIED else EventStatus.OPEN,
)
