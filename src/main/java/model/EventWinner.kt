package model

import com.google.gson.annotations.SerializedName
import java.util.Date

/** An ad event's mission for the member (ApiService.getEventWinner): its period, whether it takes another entry, and the member's prize. */
data class EventWinner(@SerializedName("detail") val detail: Detail) {

    data class Detail(
        @SerializedName("startAt") val startAt: Date,
        @SerializedName("endAt") val endAt: Date,
        @SerializedName("resubmit") val resubmit: Boolean,
        @SerializedName("winner") val winner: Winner?,
    )

    /** The member's prize: the product won. */
    data class Winner(@SerializedName("productId") val productId: Int, @SerializedName("productName") val productName: String)
}
