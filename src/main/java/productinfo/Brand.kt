package productinfo

import com.google.gson.annotations.SerializedName

/** A brand as `brands/{brand_id}` answers it. */
data class Brand(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("imageUrl") val imageUrl: String? = null,
    /** How many users keep the brand as a favourite, and how many products it has. */
    @SerializedName("favoriteCount") val favoriteCount: Int = 0,
    @SerializedName("productCount") val productCount: Int = 0,
)
