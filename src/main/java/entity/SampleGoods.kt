package entity

import com.google.gson.annotations.SerializedName

/**
 * The sample goods of a best-seller category.
 */
data class SampleGoods(@SerializedName("category") val category: BestSellerCategory?)
