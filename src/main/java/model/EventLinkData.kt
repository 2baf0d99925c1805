package model

/** What a share sends: the image (if any), the title as the message, and the link. */
data class EventLinkData(val imageUrl: String?, val title: String, val link: String)
