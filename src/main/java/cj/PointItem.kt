/*
 * Turns the API's nullable point-history entry (Dto) into the non-null model through from.
 */
package cj

import com.google.gson.annotations.SerializedName

/**
 * One entry of the user's point history.
 */
data class PointItem(val title: String, val point: Int, val createdAt: String?) {
    data class Dto(
        @SerializedName("title") val title: String?,
        @SerializedName("point") val point: Int?,
        @SerializedName("created_at") val createdAt: String?
    )

    companion object {
        /**
         * A missing title becomes empty and a missing point becomes 0, while createdAt may stay
         * null.
         */
        fun from(dto: Dto) = PointItem(dto.title.orEmpty(), dto.point ?: 0, dto.createdAt)
    }
}
