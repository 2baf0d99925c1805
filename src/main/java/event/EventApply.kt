package event

import lj.RecipientInfo

/**
 * Model of the app's REST API (see app.api.ApiService): the member's application to an event, with
 * the option picked, the Instagram id and the recipient.
 */
data class EventApply(
    val eventId: Int = 0,
    val isApplied: Boolean = false,
    val selectedItem: EventOption? = null,
    val activityScope: ActivityScope? = null,
    val recipientInfo: RecipientInfo? = null,
)
