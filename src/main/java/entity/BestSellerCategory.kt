package entity

import com.google.gson.annotations.SerializedName

/**
 * A best-seller category of a product, by its code ("12:34"); as the category of a goods' sample
 * goods it also carries its id, name and how many sample goods it has.
 */
data class BestSellerCategory(
    @SerializedName("code") val code: String,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("count") val count: Int? = null
)
