package entity

import com.google.gson.annotations.SerializedName

/**
 * A best-seller category of a product, by its code ("12:34").
 */
data class BestSellerCategory(@SerializedName("code") val code: String)
