package event

/** An event's status for the user, as the API sends it. */
enum class EventStatusDto { OPEN, APPLIED, ANNOUNCED, ANNOUNCED_CLOSED, CLOSED }
