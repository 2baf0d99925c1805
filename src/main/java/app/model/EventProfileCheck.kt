package app.model

/**
 * Model of the app's REST API (see app.api.ApiService).
 */
class EventProfileCheck(
    /** The days left to fill in the event profile; 0 when none are left. */
    val remainedDay: Int = 0,
)
