package webevent

/**
 * What the web screen is to do next, as its view model decides from the page's events. The value
 * of most is the page's callback id that the answer goes to.
 */
sealed interface EventViewState {

    /** Find the device's location and answer the callback [value]. */
    data class Title(val value: String) : EventViewState

    /** Check the app's notification setting and answer the callback [value]. */
    data class CallbackName(val value: String) : EventViewState

    /** Share [value]'s text. */
    data class LinkReady(val value: EventLinkData) : EventViewState

    /** Fail the callback [value] and close the screen. */
    data class Finish(val value: String?) : EventViewState

    /** Open the notification settings and answer the callback [value] on return. */
    data class ShowSettings(val value: String?) : EventViewState

    /** The page opened a link of the app itself. */
    data class OpenUrl(val value: String) : EventViewState

    /** A message for the screen that hosts the page. */
    data class UrlMessage(val value: String) : EventViewState

    /** The page's load progress, 0 to 100. */
    data class Callback(val value: Int) : EventViewState
}
