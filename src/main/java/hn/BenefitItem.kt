package hn

import com.google.gson.annotations.SerializedName

/**
 * One benefit of a goods (a coupon, a discount, points) and the most it can give.
 */
data class BenefitItem(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: Int
)
