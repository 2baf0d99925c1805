package contract

import webevent.EventLinkData

/** The event page's intents: its web content loading, sharing, a callback of the page, closing, its title. */
sealed class EventIntent : ViewIntent {
    data class Load(val state: Boolean) : EventIntent()
    object Hide : EventIntent()
    data class LinkReady(val link: EventLinkData) : EventIntent()
    data class CallbackName(val callbackname: String) : EventIntent()
    data class OpenUrl(val url: String) : EventIntent()
    data class Finish(val eventTitle: String?) : EventIntent()
    data class Title(val title: String) : EventIntent()
}
