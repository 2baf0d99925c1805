package eventdata

/**
 * An event as the event screens hand it back to the lists: [EventStatus] is what an event page
 * reports after the user acted on it.
 */
class EventItem {
    enum class EventStatus { OPEN, APPLIED, ANNOUNCED, ANNOUNCED_CLOSED, CLOSED }
}
