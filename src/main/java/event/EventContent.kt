package event

/**
 * Model of the app's REST API (see app.api.ApiService): one event (`events/{event_index}`) with
 * its status for the user, its kind, the apply form's layout and entry type, and the options
 * (prizes) that an application picks one of; as an ad's event page shows it, its creative (the ad's
 * cover), detail and notice images, the prizes with their brand, and the rows of its text info.
 */
data class EventContent(
    val id: Int = 0,
    val title: String? = null,
    val status: EventStatusDto = EventStatusDto.CLOSED,
    val type: EventType? = null,
    val formLayout: Code = Code(),
    val entryType: Code = Code(),
    val category: Category = Category(),
    val optionTitle: String? = null,
    val options: List<EventOption> = emptyList(),
    val endDate: String? = null,
    val creative: Creative = Creative(),
    val detailImages: List<String> = emptyList(),
    val noticeImageUrl: String = "",
    val prizes: List<AdPrize> = emptyList(),
    val brand: brand.Brand? = null,
    val eventInfos: List<EventInfo> = emptyList(),
    /** The event page's image and subtitle, its comment count, and whether its own page shows the comments. */
    @com.google.gson.annotations.SerializedName("imageUrl") val image: String? = null,
    @com.google.gson.annotations.SerializedName("description") val subtitle: String? = null,
    val commentCount: Int = 0,
    val showEventCommentView: Boolean = false,
) {
    /** Whether the event has ended at [now] (epoch millis): the ad's page then refuses applications. */
    fun isSelectable(now: Long): Boolean = isCancelClosed(now)

    /** Whether an application can no longer be withdrawn at [now] (epoch millis): after the event's last day. */
    fun isCancelClosed(now: Long): Boolean = endDate == null ||
        java.time.LocalDate.parse(endDate.take(10)).plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() <= now

    data class Code(val id: Int = 0)

    data class Creative(val id: Int = 0, val url: String? = null)

    data class Category(val code: String? = null, val name: String? = null)
}
