package hn

import com.google.gson.annotations.SerializedName

/**
 * The banner telling the user how many points expire soon; [EMPTY] when none do.
 */
data class PointExpireBannerEntity(
    @SerializedName("point_amount") val pointAmount: Int,
    @SerializedName("expire_date") val expireDate: String?,
    @SerializedName("landing_url") val landingUrl: String?
) {
    companion object {
        val EMPTY = PointExpireBannerEntity(0, null, null)
    }
}
