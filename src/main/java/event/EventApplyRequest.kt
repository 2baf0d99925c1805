package event

import lj.RecipientInfo

/**
 * Model of the app's REST API (see app.api.ApiService): an application to an event.
 */
data class EventApplyRequest(
    val eventIndex: Int,
    val selectedItem: EventOption,
    val recipientInfo: RecipientInfo,
    val activityScope: ActivityScope?,
    val isTemporal: Boolean,
    val isSmsJoin: Boolean,
)
