package qm

import com.google.gson.annotations.SerializedName

/**
 * The bonus benefit, given from a minimum amount on.
 */
data class BenefitInfo(
    @SerializedName("amount") val amount: Int,
    @SerializedName("minimum_amount") val minimumAmount: Int
)
