/*
 * The states the event page renders: one for each EventAction except None, with the same payloads,
 * so an action carries over field by field.
 */
package contract

import webevent.EventLinkData

/** What the event page shows next, one an [EventAction]. */
sealed class EventViewState {
    data class Loading(val state: Boolean) : EventViewState()
    object Hide : EventViewState()
    data class LinkReady(val link: EventLinkData) : EventViewState()
    data class CallbackName(val callbackname: String) : EventViewState()
    data class OpenUrl(val url: String) : EventViewState()
    data class Finish(val eventTitle: String?) : EventViewState()
    data class Title(val title: String) : EventViewState()
}
