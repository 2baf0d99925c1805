package event

import com.google.gson.annotations.SerializedName

/**
 * A category of the free trials (ApiService.getFreeTrialCategories): the lists' tabs. Id 0 is all
 * of them.
 */
data class AdEventCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
)
