package webevent

/**
 * A page's share request: the text to share, the chooser's title and the page's callback id.
 */
data class EventLinkData(
    val message: String,
    val title: String,
    val callbackId: String?,
)
