package cj

import com.google.gson.annotations.SerializedName

/**
 * A shop coupon: its discount rate and the minimum price it applies from.
 */
data class Coupon(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("discount_rate") val discountRate: Int,
    @SerializedName("min_price") val minPrice: Int
)
