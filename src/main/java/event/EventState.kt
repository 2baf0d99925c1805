package event

/** The status options of the event lists' chips: what a list asks its events for. */
enum class EventStatusType(val label: String) { IN_PROGRESS("In progress"), TERMINATED("Ended") }

/** A status chip of the event lists: [state] goes to the list's request, [stateName] is shown and logged. */
data class EventState(val state: EventStatusType, val stateName: String = state.label)
