package event

/**
 * Model of the app's REST API (see app.api.ApiService): an event's winners (`events/{event_index}/winners`)
 * and whether the member is one of them.
 */
data class EventAlertData(
    val eventId: Int = 0,
    val winners: List<Winner> = emptyList(),
    val isWinner: Boolean = false,
) {
    data class Winner(val id: Int = 0, val nickname: String? = null)
}
