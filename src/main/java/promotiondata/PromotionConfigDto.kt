package promotiondata

import com.google.gson.annotations.SerializedName

/** A promotion as Remote Config sends it (JSON). */
data class PromotionConfigDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("link") val link: String?,
)
