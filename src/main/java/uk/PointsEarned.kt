package uk

import com.google.gson.annotations.SerializedName

/**
 * An ordered item with the product whose expected points it earns.
 */
data class PointsEarned(val item: Item) {
    data class Item(@SerializedName("detail") val detail: PointsEarnedDetail?)

    /**
     * A product's id, the id its expected points are looked up by, and those points.
     */
    data class PointsEarnedDetail(
        @SerializedName("id") val id: Int,
        @SerializedName("pointId") val pointId: Int?,
        @SerializedName("expectedPoints") val expectedPoints: Int = 0
    )
}
