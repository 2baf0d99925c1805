/*
 * The actions the event page's view model produces: one for each EventIntent, with the same
 * payloads and Load renamed Loading, plus None.
 */
package contract

import webevent.EventLinkData

/** The event page's actions, one an [EventIntent]; [None] is ignored. */
sealed class EventAction : ViewAction {
    data class Loading(val state: Boolean) : EventAction()
    object Hide : EventAction()
    data class LinkReady(val link: EventLinkData) : EventAction()
    data class CallbackName(val callbackname: String) : EventAction()
    data class OpenUrl(val url: String) : EventAction()
    data class Finish(val eventTitle: String?) : EventAction()
    data class Title(val title: String) : EventAction()
    /**
     * Has no matching intent or view state.
     */
    object None : EventAction()
}
