package eventpage

import zp.ViewEvent

/** What an event page tells its screen. */
object EventPageContract {
    sealed interface Event : ViewEvent {
        /** The page of the event [eventId] was handed to the web view. */
        data class PageLoaded(val eventId: Int) : Event
    }
}
