package banner

import com.google.gson.annotations.SerializedName

/**
 * The display-ad service's random banner of one placement (ApiService.getRandomAd).
 */
data class RandomAd(
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("landingLink") val landingLink: String?,
    @SerializedName("adTrackingId") val adTrackingId: String?,
    @SerializedName("adPurchaseIndex") val adPurchaseIndex: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
)
