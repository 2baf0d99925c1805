package mypage

import com.google.gson.annotations.SerializedName

/**
 * A benefit that gives points (ApiService.getBenefitPoints): its title, its points and whether the
 * signed-in user already got them.
 */
data class ItemEntry(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("point") val point: Int?,
    @SerializedName("isSaved") val isSaved: Boolean?
)
